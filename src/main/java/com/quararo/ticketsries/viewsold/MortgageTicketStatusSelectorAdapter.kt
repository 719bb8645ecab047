/*
 * Narrows the inherited status selector to two entries, OPEN and CLOSED, overriding the parent's
 * five-status list while reusing the same item factory.
 */
package com.quararo.ticketsries.viewsold

import com.core.models.data.ticket.Status
import com.veltario.uikit.cell.CellViewV2
import com.quararo.ticketsries.data.ticket.count.TicketsCount

class MortgageTicketStatusSelectorAdapter(view: CellViewV2) :
    TicketStatusSelectorAdapter(view) {

    override fun updateItems(ticketsCount: TicketsCount.TicketTypeCount, selectedItem: Status) {
        // Each entry is disabled when its count is zero, per create.
        val items = listOf(
            TicketStatusSelectorItem.create(Status.OPEN, ticketsCount, selectedItem),
            TicketStatusSelectorItem.create(Status.CLOSED, ticketsCount, selectedItem),
        )

        replaceItems(items)
    }
}
