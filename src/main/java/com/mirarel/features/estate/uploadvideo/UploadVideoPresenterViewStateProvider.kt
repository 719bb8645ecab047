/*
 * Gives Moxy a new UploadVideoView$$State for each presenter view state request.
 */
package com.mirarel.features.estate.uploadvideo

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `UploadVideoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `UploadVideoView$$State`()
    }
}
