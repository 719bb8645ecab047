/*
 * Gives the MVP library this presenter's view state by creating a new
 * JuristicOnlineContractView$$State object on each call.
 */
package com.quararo.ticketsries.internaltickets.lawyer.onlinecontract

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `JuristicOnlineContractPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `JuristicOnlineContractView$$State`()
    }
}
