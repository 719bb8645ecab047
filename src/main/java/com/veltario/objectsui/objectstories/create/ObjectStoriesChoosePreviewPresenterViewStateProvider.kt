package com.veltario.objectsui.objectstories.create

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy locates view state providers by the "$$ViewStateProvider" class name suffix
internal class `ObjectStoriesChoosePreviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns the matching view-state class, which replays view commands to the view.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ObjectStoriesChoosePreviewView$$State`()
}
