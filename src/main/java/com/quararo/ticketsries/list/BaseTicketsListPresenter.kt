/*
 * Declares the callbacks a ticket list screen sends to its presenter: paging, ticket creation and
 * filtering, page retry and status choice, plus banner and placeholder events.
 */
package com.quararo.ticketsries.list

import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.uikit.banner.ApplicationBannerListener
import com.veltario.uikit.placeholder.PlaceholderView

interface BaseTicketsListPresenter : ApplicationBannerListener, PlaceholderView.Listener{

    fun onEndReached()

    fun onCreateTicketClick()

    fun onFilterTicketClick()

    fun onPageRetryClick()

    fun onStatusSelected(status: List<TicketListStatus>)
}
