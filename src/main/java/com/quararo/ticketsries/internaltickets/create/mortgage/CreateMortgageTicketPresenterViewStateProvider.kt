/*
 * Supplies the view state for the presenter, creating a new CreateMortgageTicketView$$State on
 * every call to getViewState.
 */
package com.quararo.ticketsries.internaltickets.create.mortgage

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateMortgageTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `CreateMortgageTicketView$$State`()
    }
}
