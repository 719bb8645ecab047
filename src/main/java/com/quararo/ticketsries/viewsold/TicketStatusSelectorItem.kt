/*
 * Models one ticket-status selector entry with its status and ticket count; create derives the
 * count from a TicketTypeCount and computes the selected and enabled flags for SelectorItem.
 */
package com.quararo.ticketsries.viewsold

import com.core.models.data.ticket.Status
import com.veltario.uikit.selector.SelectorItem
import com.quararo.ticketsries.data.ticket.count.TicketsCount

class TicketStatusSelectorItem(
    val status: Status,
    val count: Int,
    isSelected: Boolean,
    isEnabled: Boolean,
) : SelectorItem(isSelected, isEnabled) {

    companion object {

        fun create(status: Status,
                   ticketsCount: TicketsCount.TicketTypeCount,
                   selectedStatus: Status
        ): TicketStatusSelectorItem {

            // Any other status falls through to 0.
            val count: Int = when (status) {
                Status.OPEN -> ticketsCount.open
                Status.DEPOSIT -> ticketsCount.deposit
                Status.DELAY -> ticketsCount.delayed
                Status.CLOSED -> ticketsCount.closed
                Status.SUCCESSFULLY_CLOSED -> ticketsCount.successfullyClosed
                Status.CANCELED -> ticketsCount.canceled
                else -> 0
            }

            // Selected when status equals selectedStatus; enabled only for a count above zero, so
            // a count of 0 gives a disabled item even when it is selected.
            return TicketStatusSelectorItem(
                status,
                count,
                status == selectedStatus,
                count > 0)
        }
    }
}
