/*
 * Declares the screen contract that a presenter drives: list data, loader, placeholder, not-found
 * and start states, a top bar switch, and separate indicators for loading further pages.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.counterTicket

import com.arellomobile.mvp.MvpView
import com.veltario.models.data.ticket.BaseTicketPreviewUi

interface CounterTicketView : MvpView {
    fun showData(data: List<BaseTicketPreviewUi>)
    fun showPlaceholder(error: Throwable)
    fun showLoader()
    fun showNotFoundView()
    fun showStartView()
    fun changeTopBar(isEmpty: Boolean)

    fun showPageLoadingProgress()
    fun hidePageLoadingProgress()
    fun showPageLoadingError(error: Throwable)
    fun hidePageLoadingError()
}
