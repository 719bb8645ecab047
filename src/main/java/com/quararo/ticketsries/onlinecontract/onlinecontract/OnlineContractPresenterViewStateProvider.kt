/*
 * Gives Moxy a fresh OnlineContractView$$State, the view state that records and replays commands
 * sent to OnlineContractView.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `OnlineContractPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OnlineContractView$$State`()
}
