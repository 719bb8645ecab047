/*
 * Ticket statuses, each pairing a numeric id with a string resource through SpaceMnemonic. The
 * companion resolves a status from an id, with the ticket type used to tell apart the statuses
 * that share an id, and lists the statuses that apply to a given operation type.
 */
package com.core.models.space.mnemonics.ticket

import com.core.models.R
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.SpaceMnemonic

enum class TicketStatus (override val id: Long, override val res: Int): SpaceMnemonic {
    NO_STATUS           (0,    R.string.call_status_none),
    ACTIVE              (1,    R.string.estate_status_singular_active),
    CANCELLED           (2,    R.string.shared_deleted),
    SUCCESS_SOLD        (3,    R.string.shared_sold_out),
    /**
     * This constant shares id 3 with SUCCESS_SOLD, so the single-argument get cannot tell the two
     * apart; use get(id, type) instead.
     */
    SUCCESS_RENT        (3,    R.string.shared_rent_with_us),
    DEPOSIT             (6,    R.string.shared_status_on_deposit),
    DEFERRED            (7,    R.string.estate_status_singular_suspended),
    PRE_LISTING         (8,    R.string.estate_status_prepared),
    CANCELLED_RENTOUT   (9,    R.string.shared_rent_without_us),;

    companion object {
        operator fun get(id: Long) = SpaceMnemonic.get(values(), id)

        /**
         * SUCCESS_SOLD и SUCCESS_RENT имеют один и тот же id (3),
         * поэтому статус с этим id выбирается по типу заявки
         * */
        operator fun get(id: Long, type: TicketType): TicketStatus =
            when {
                // Both branches test id 3, and together they cover all four TicketType values, so
                // id 3 never reaches the fallback. For example, (3, RENT_OUT) gives SUCCESS_RENT
                // and (3, BUY) gives SUCCESS_SOLD.
                id == SUCCESS_RENT.id && (type in listOf(TicketType.RENT, TicketType.RENT_OUT)) -> SUCCESS_RENT
                id == SUCCESS_SOLD.id && (type in listOf(TicketType.SELL, TicketType.BUY)) -> SUCCESS_SOLD
                else -> get(id)
            }

        /**
         * The lists are ordered, and neither contains NO_STATUS. Any operation type other than
         * SELL or RENT_OUT gives an empty list.
         */
        fun getByOperationType(operationType: ObjectOperationType): List<TicketStatus> =
            when (operationType) {
                ObjectOperationType.SELL ->
                    listOf(PRE_LISTING, ACTIVE, DEPOSIT, SUCCESS_SOLD, DEFERRED, CANCELLED)
                ObjectOperationType.RENT_OUT ->
                    listOf(PRE_LISTING, ACTIVE, SUCCESS_RENT, CANCELLED_RENTOUT, DEFERRED, CANCELLED)
                else -> listOf()
            }
    }
}
