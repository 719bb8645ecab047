/*
 * Wraps a type as an unselected UI item carrying the given other-ticket flag.
 */
package com.quararo.ticketsries.data.internal

internal fun InternalTicketType.toUi(hasOtherChildTicket: Boolean) : InternalTicketTypeUi {

    return InternalTicketTypeUi(this, false, hasOtherChildTicket)
}
