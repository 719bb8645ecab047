/*
 * Gives Moxy a new BaseIssuanceView$$State on each request, so this presenter uses the base
 * issuance view's state handling.
 */
package com.mirarel.features.homesales

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.mirarel.featuresold.baseissuance.`BaseIssuanceView$$State`

class `HomeSalesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseIssuanceView$$State`()
    }
}
