/*
 * Calls the presenter sends to the internal tickets screen. Under AddToEndSingleStrategy, a new
 * command replaces any earlier stored command with the same name.
 */
package com.quararo.ticketsries.internaltickets

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
internal interface InternalTicketsView : MvpView {

    fun showEmptyStub(isShowCreateTicket: Boolean)

    fun showLoader()

    fun showTabs(pageItems: List<InternalTicketPageItem>)

    fun showError(error: Throwable)
}
