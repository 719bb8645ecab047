/*
 * Gives Moxy the view state for the estates presenter, a new BaseIssuanceView$$State on each call,
 * so view commands go through that state class.
 */
package com.mirarel.featuresold.compilations.estates

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.mirarel.featuresold.baseissuance.`BaseIssuanceView$$State`

class `EstatesByCompilationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseIssuanceView$$State`()
    }
}
