/*
 * Configures a ticket picker opened from search history. It is a TicketSelectDelegate titled with
 * the link-to-ticket string, has no subtitle, and uses a filter built from the BUY and RENT types
 * and the ACTIVE status. Clicking a ticket sends that ShortTicket through ResultBroadcasters and
 * then leaves the dialog.
 */
package com.mirarel.features.searchhistory.selectDemandTicket

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.data.ticket.filter.SpaceTicketsFilter
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegate
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.mirarel.R

class SelectFromListDemandDelegate(
        override val resourceManager: ResourceManager,
        override val ticketInteractor: TicketInteractor,
        private val dialogRouter: DialogRouter
) : TicketSelectDelegate() {

    override val titleRes: Int = R.string.search_history_link_to_ticket
    override val subtitleRes: Int? = null

    override val filter: SpaceTicketsFilter = SpaceTicketsFilter(
            listOf(TicketType.BUY, TicketType.RENT),
            listOf(TicketStatus.ACTIVE)
    )

    override fun onTicketClick(ticket: ShortTicket) {
        // The result is sent before dialogRouter.exit, so it goes out while the dialog is still
        // open.
        ResultBroadcasters.sendResult(177125, ticket)
        dialogRouter.exit()
    }

    /**
     * The companion object serves as this delegate's key and is named by the string passed here.
     */
    companion object : TicketSelectDelegateKey("SelectFromListDemandDelegate")
}
