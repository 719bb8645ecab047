/*
 * Limits the status selector to mortgage tickets by reusing the base adapter but offering only two
 * items, in work and closed mortgage, each built from the same counts and selection list.
 */
package com.quararo.ticketsries.views

import com.veltario.models.data.ticket.count.TicketsCount
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.models.mnemonic.ticket.TicketListStatus.CLOSED_MORTGAGE
import com.veltario.models.mnemonic.ticket.TicketListStatus.IN_WORK
import com.veltario.uikit.cell.CellViewV2
import com.quararo.ticketsries.views.TicketStatusSelectorItem.Companion.create

/**
 * Адаптер выбора статусов ипотечных заявок
 */
class MortgageTicketStatusSelectorAdapter(
    view: CellViewV2,
) : TicketStatusSelectorAdapter(view) {

    /**
     * Replaces the base six-item list; in create, CLOSED_MORTGAGE takes its number from the closed
     * counter.
     */
    override fun updateItems(ticketsCount: TicketsCount.TicketTypeCount, selectedItems: List<TicketListStatus>) {
        replaceItems(
            listOf(
                create(IN_WORK, ticketsCount, selectedItems),
                create(CLOSED_MORTGAGE, ticketsCount, selectedItems),
            )
        )
    }
}
