/*
 * Gives Moxy a new ActualCostView$$State on every getViewState call, which holds and replays
 * commands sent to ActualCostView.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.actualcost

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

internal class `ActualCostPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {
		return `ActualCostView$$State`()
	}
}
