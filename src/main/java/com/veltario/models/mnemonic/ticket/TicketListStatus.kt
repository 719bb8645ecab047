/*
 * Defines the statuses shown in ticket lists and translates them to and from TicketStatus and into
 * InternalTaskStatus groups. Conversion to TicketStatus uses flatMap, so one list status may
 * become several statuses or none. The reverse mapping folds several statuses into one and returns
 * null for the rest. The ids are not contiguous: 1, 3, 6, 7, 8, 10 and 310.
 */
package com.veltario.models.mnemonic.ticket

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus

enum class TicketListStatus(override val id: Long, override val res: Int) : SpaceMnemonic {
    IN_WORK(1L, R.string.shared_status_opened),
    SUCCESSFULLY_CLOSED(3L, R.string.tickets_completed_with_success),
    DEPOSIT(6L, R.string.shared_status_on_deposit),
    SUSPENDED(7L, R.string.shared_status_suspend),
    PRE_LISTING(8L, R.string.estate_status_prepared),
    CANCELED(10L, R.string.ticket_status_canceled),
    CLOSED_MORTGAGE(310L, R.string.ticket_status_closed);


    companion object {

        operator fun get(id: Long) = values().firstOrNull { it.id == id } ?: values().first()

        /**
         * Maps each id separately, keeping order and duplicates; unknown ids become IN_WORK, so
         * [3, 99] gives [SUCCESSFULLY_CLOSED, IN_WORK].
         */
        operator fun get(ids: List<Long>): List<TicketListStatus> = ids.map { get(it) }

    }

}

fun List<TicketListStatus>.toTicketStatus(): List<TicketStatus> = flatMap {
    it.toTicketStatuses()
}


/**
 * CANCELED expands to two statuses and CLOSED_MORTGAGE to none, so [CANCELED, CLOSED_MORTGAGE]
 * converts to [CANCELLED, CANCELLED_RENTOUT].
 */
private fun TicketListStatus.toTicketStatuses(): List<TicketStatus> = when (this) {
    TicketListStatus.IN_WORK -> listOf(TicketStatus.ACTIVE)
    TicketListStatus.SUCCESSFULLY_CLOSED -> listOf(TicketStatus.SUCCESS_SOLD)
    TicketListStatus.DEPOSIT -> listOf(TicketStatus.DEPOSIT)
    TicketListStatus.SUSPENDED -> listOf(TicketStatus.DEFERRED)
    TicketListStatus.PRE_LISTING -> listOf(TicketStatus.PRE_LISTING)
    TicketListStatus.CANCELED -> listOf(
        TicketStatus.CANCELLED,
        TicketStatus.CANCELLED_RENTOUT
    )
    TicketListStatus.CLOSED_MORTGAGE -> emptyList()
}

/**
 * This is not an exact inverse: SUCCESS_RENT also maps to SUCCESSFULLY_CLOSED, and any status not
 * listed returns null.
 */
fun TicketStatus.toListStatus(): TicketListStatus? = when (this) {
    TicketStatus.ACTIVE -> TicketListStatus.IN_WORK
    TicketStatus.CANCELLED -> TicketListStatus.CANCELED
    TicketStatus.SUCCESS_SOLD -> TicketListStatus.SUCCESSFULLY_CLOSED
    TicketStatus.SUCCESS_RENT -> TicketListStatus.SUCCESSFULLY_CLOSED
    TicketStatus.DEPOSIT -> TicketListStatus.DEPOSIT
    TicketStatus.DEFERRED -> TicketListStatus.SUSPENDED
    TicketStatus.PRE_LISTING -> TicketListStatus.PRE_LISTING
    TicketStatus.CANCELLED_RENTOUT -> TicketListStatus.CANCELED
    else -> null
}

/**
 * Only IN_WORK and CLOSED_MORTGAGE add items, taken from InternalTaskStatus.workInternalStatus and
 * closedInternalStatus; every other status adds nothing, so input without those two gives an empty
 * list.
 */
fun List<TicketListStatus>.toInternalTaskStatus(): List<InternalTaskStatus> =
    flatMap {
        when (it) {
            TicketListStatus.IN_WORK -> InternalTaskStatus.workInternalStatus
            TicketListStatus.CLOSED_MORTGAGE -> InternalTaskStatus.closedInternalStatus
            else -> null
        } ?: emptyList()
    }
