/*
 * Describes one selectable ticket status with its count. The companion create builds an item from
 * a TicketTypeCount and the current selection, deriving both the count and the enabled flag.
 */
package com.quararo.ticketsries.views

import com.veltario.models.data.ticket.count.TicketsCount
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.uikit.selector.SelectorItem

class TicketStatusSelectorItem(
    val status: TicketListStatus,
    val count: Int,
    isSelected: Boolean,
    isEnabled: Boolean
) : SelectorItem(isSelected, isEnabled) {

    companion object {
        fun create(
            status: TicketListStatus,
            ticketsCount: TicketsCount.TicketTypeCount,
            selectedStatus: List<TicketListStatus>
        ): TicketStatusSelectorItem {
            // SUSPENDED reads delayed and CLOSED_MORTGAGE reads closed; any other status falls to
            // 0.
            val count = when (status) {
                TicketListStatus.IN_WORK -> ticketsCount.open
                TicketListStatus.DEPOSIT -> ticketsCount.deposit
                TicketListStatus.SUSPENDED -> ticketsCount.delayed
                TicketListStatus.SUCCESSFULLY_CLOSED -> ticketsCount.successfullyClosed
                TicketListStatus.CANCELED -> ticketsCount.canceled
                TicketListStatus.PRE_LISTING -> ticketsCount.prelisting
                TicketListStatus.CLOSED_MORTGAGE -> ticketsCount.closed
                else -> 0
            }
            // An item is selected if its status is in the list and enabled only when count > 0.
            // For example, a deposit count of 0 gives a disabled item that can still be selected.
            return TicketStatusSelectorItem(status, count, selectedStatus.contains(status), count > 0)
        }
    }
}
