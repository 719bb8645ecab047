/*
 * Supplies the view state for ContractTicketPresenter by creating a new ContractTicketView$$State
 * on each call.
 */
package com.quararo.ticketsries.internaltickets.lawyer.contract

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ContractTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ContractTicketView$$State`()
    }
}
