/*
 * Gives Moxy the view state for OnlineContractClientInfoPresenter's view, which records that
 * view's commands so they can be replayed.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Each call returns a new, empty view state.
 */
open class `OnlineContractClientInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OnlineContractClientInfoView$$State`()
}
