/*
 * Supplies the presenter's view state and returns a new ObjectStoriesChoosePreviewView$$State on
 * every call.
 */
package com.veltario.objectsui.objectstoriesold.create

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ObjectStoriesChoosePreviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ObjectStoriesChoosePreviewView$$State`()
    }
}
