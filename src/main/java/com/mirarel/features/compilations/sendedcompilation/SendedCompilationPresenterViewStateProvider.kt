/*
 * Gives SendedCompilationPresenter the shared BaseIssuanceView$$State, which stores and replays
 * its view commands.
 */
package com.mirarel.features.compilations.sendedcompilation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.mirarel.features.baseissuance.`BaseIssuanceView$$State`

class `SendedCompilationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BaseIssuanceView$$State`()
}
