/*
 * Gives Moxy the presenter's view state by reusing BaseIssuanceView's state class, which holds the
 * commands sent to the view and replays them.
 */
package com.mirarel.featuresold.compilations.flats

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.mirarel.featuresold.baseissuance.`BaseIssuanceView$$State`

open class `NewHouseFlatsByCompilationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BaseIssuanceView$$State`()
}
