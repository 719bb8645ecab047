/*
 * Contract for the ticket-picking screen: each call puts the screen into one state (data, error,
 * loading, not found, start) or adjusts its hint or top bar.
 */
package com.quararo.ticketsries.internalticketsold.pickticket

import com.arellomobile.mvp.MvpView
import com.quararo.ticketsries.data.ticket.TicketPreviewUi

interface PickTicketView : MvpView {

    fun showData(data: List<TicketPreviewUi>)

    fun showPlaceholder(error: Throwable)

    fun showLoader()

    fun showNotFoundView()

    fun showStartView()

    fun changeHint(isBuyOrRent: Boolean)

    fun changeTopBar(isEmpty: Boolean)

}
