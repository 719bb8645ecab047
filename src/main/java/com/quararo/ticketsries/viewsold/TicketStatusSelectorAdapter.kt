/*
 * Fills a ticket-status selector cell: updateItems turns per-status ticket counts and the selected
 * status into selector items and passes them to the inherited replaceItems, and subclasses
 * override it to offer other statuses.
 */
package com.quararo.ticketsries.viewsold

import com.core.models.data.ticket.Status
import com.veltario.uikit.cell.CellViewV2
import com.quararo.ticketsries.data.ticket.count.TicketsCount
import com.quararo.ticketsries.list.TicketSelectorAdapter

open class TicketStatusSelectorAdapter(view: CellViewV2) :
    TicketSelectorAdapter<TicketStatusSelectorItem>(view) {

    open fun updateItems(ticketsCount: TicketsCount.TicketTypeCount, selectedItem: Status) {
        // Five entries, one per status; an entry is selected only if its status equals
        // selectedItem.
        val items = listOf(
            TicketStatusSelectorItem.create(Status.OPEN, ticketsCount, selectedItem),
            TicketStatusSelectorItem.create(Status.DELAY, ticketsCount, selectedItem),
            TicketStatusSelectorItem.create(Status.DEPOSIT, ticketsCount, selectedItem),
            TicketStatusSelectorItem.create(Status.SUCCESSFULLY_CLOSED, ticketsCount, selectedItem),
            TicketStatusSelectorItem.create(Status.CANCELED, ticketsCount, selectedItem),
        )

        replaceItems(items)
    }
}
