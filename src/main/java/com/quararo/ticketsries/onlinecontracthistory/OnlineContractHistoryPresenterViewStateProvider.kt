/*
 * Supplies Moxy with a new command-recording view state for this presenter, an
 * OnlineContractHistoryView$$State.
 */
package com.quararo.ticketsries.onlinecontracthistory

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `OnlineContractHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnlineContractHistoryView$$State`()
    }
}
