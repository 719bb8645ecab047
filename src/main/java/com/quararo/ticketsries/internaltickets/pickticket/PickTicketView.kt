/*
 * Screen contract the presenter drives through its view state: list data, loader, error
 * placeholder, not-found and start views, and the top bar.
 */
package com.quararo.ticketsries.internaltickets.pickticket

import com.arellomobile.mvp.MvpView
import com.veltario.models.data.ticket.BaseTicketPreviewUi

interface PickTicketView : MvpView {

    fun showData(data: List<BaseTicketPreviewUi>)

    fun showPlaceholder(error: Throwable)

    fun showLoader()

    fun showNotFoundView()

    fun showStartView()

    fun changeTopBar(isEmpty: Boolean)
}
