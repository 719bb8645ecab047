/*
 * Gives Moxy a new NotSendedCompilationView$$State, which records commands sent to the view and
 * replays them when the view reattaches.
 */
package com.mirarel.features.compilations.notsendedcompilation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `NotSendedCompilationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `NotSendedCompilationView$$State`()
    }
}
