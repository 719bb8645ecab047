/*
 * Gives the MVP library the presenter's view state, LoaderOverlayView$$State, which records and
 * replays view commands.
 */
package com.veltario.coreandroid.loader

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LoaderOverlayPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `LoaderOverlayView$$State`()
}
