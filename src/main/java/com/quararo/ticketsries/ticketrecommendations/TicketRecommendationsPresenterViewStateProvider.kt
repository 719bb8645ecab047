/*
 * Gives the Moxy MVP library the view state for TicketRecommendationsPresenter, and each
 * getViewState call returns a new TicketRecommendationsView$$State instance.
 */
package com.quararo.ticketsries.ticketrecommendations

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TicketRecommendationsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `TicketRecommendationsView$$State`()

}
