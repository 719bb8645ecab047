/*
 * Tells Moxy which view state to create for the presenter: a new TicketDemandListView$$State on
 * each call.
 */
package com.quararo.ticketsries.demands

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

internal class `TicketDemandListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TicketDemandListView$$State`()
}
