/*
 * Gives the Moxy framework a new OnlineContractView$$State on every getViewState call, so each
 * presenter gets its own view state object.
 */
package com.quararo.ticketsries.onlinecontractold.onlinecontract

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Provides the [com.arellomobile.mvp.viewstate.MvpViewState] for [OnlineContractPresenter].
 */
open class `OnlineContractPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnlineContractView$$State`()
    }
}
