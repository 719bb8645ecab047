/*
 * Supplies a new CameraFragmentView$$State on each call, used as the presenter's view state.
 */
package com.quararo.ticketsries.documents.camera

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CameraPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CameraFragmentView$$State`()
    }
}
