/*
 * Domain staff member; only the name can be read from outside.
 */
package com.quararo.ticketsries.data.ticket.searchForDiplicates

class StaffTickets(
    private val id: Long,
    val fio: String?
)
