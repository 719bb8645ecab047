/*
 * UI item that pairs a ticket type with its selection and other-ticket flags; equality compares
 * all three.
 */
package com.quararo.ticketsries.data.internal

data class InternalTicketTypeUi(
    val type: InternalTicketType,
    val isSelected: Boolean,
    val hasOtherChildTicket: Boolean
)
