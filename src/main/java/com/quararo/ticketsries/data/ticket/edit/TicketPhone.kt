/*
 * Pairs an EditTicketPhone with mutable error fields and a fixed saving flag.
 */
package com.quararo.ticketsries.data.ticket.edit

data class TicketPhone(
    val phone: EditTicketPhone,
    var phoneHasEmptyError: Boolean = false,
    var phoneError: Int? = null,
    val isSavingPhone: Boolean = false,
)
