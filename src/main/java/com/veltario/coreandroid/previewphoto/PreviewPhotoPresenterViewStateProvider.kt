package com.veltario.coreandroid.previewphoto

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Gives Moxy a new PreviewPhotoView$$State instance to serve as the presenter's viewState.
 */
open class `PreviewPhotoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PreviewPhotoView$$State`()
    }
}
