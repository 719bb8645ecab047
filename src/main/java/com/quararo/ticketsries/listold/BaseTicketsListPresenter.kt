/*
 * Declares the events the ticket list screen reports to its presenter, plus the placeholder and
 * application banner callbacks it inherits.
 */
package com.quararo.ticketsries.listold

import com.core.models.data.ticket.Status
import com.veltario.uikit.banner.ApplicationBannerListener
import com.veltario.uikit.placeholder.PlaceholderView

interface BaseTicketsListPresenter : PlaceholderView.Listener, ApplicationBannerListener {
    fun onEndReached()
    fun onPageRetryClick()
    fun onStatusSelected(status: Status)
    fun onCreateTicketClick()
}
