/*
 * Fills a status selector bound to a cell view with one item per ticket list status. updateItems
 * builds each item through TicketStatusSelectorItem.create and hands the list to replaceItems from
 * the base adapter. Subclasses override updateItems to change which statuses appear.
 */
package com.quararo.ticketsries.views

import com.veltario.models.data.ticket.count.TicketsCount
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.models.mnemonic.ticket.TicketListStatus.CANCELED
import com.veltario.models.mnemonic.ticket.TicketListStatus.DEPOSIT
import com.veltario.models.mnemonic.ticket.TicketListStatus.IN_WORK
import com.veltario.models.mnemonic.ticket.TicketListStatus.PRE_LISTING
import com.veltario.models.mnemonic.ticket.TicketListStatus.SUCCESSFULLY_CLOSED
import com.veltario.models.mnemonic.ticket.TicketListStatus.SUSPENDED
import com.veltario.uikit.cell.CellViewV2
import com.quararo.ticketsries.list.TicketSelectorAdapter
import com.quararo.ticketsries.views.TicketStatusSelectorItem.Companion.create

/**
 * Адаптер выбора статусов заявок
 */
open class TicketStatusSelectorAdapter(
    view: CellViewV2,
) : TicketSelectorAdapter<TicketStatusSelectorItem>(view) {

    /**
     * Call again whenever counts or selection change, since each call builds a fresh list in this
     * fixed order. A status with a zero count comes out disabled.
     */
    open fun updateItems(ticketsCount: TicketsCount.TicketTypeCount, selectedItems: List<TicketListStatus>) {
        replaceItems(
            listOf(
                create(IN_WORK, ticketsCount, selectedItems),
                create(PRE_LISTING, ticketsCount, selectedItems),
                create(SUSPENDED, ticketsCount, selectedItems),
                create(DEPOSIT, ticketsCount, selectedItems),
                create(SUCCESSFULLY_CLOSED, ticketsCount, selectedItems),
                create(CANCELED, ticketsCount, selectedItems),
            )
        )
    }
}
