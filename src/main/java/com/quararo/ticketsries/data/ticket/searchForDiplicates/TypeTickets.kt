/*
 * Plain holder pairing a ticket type's numeric id with its name.
 */
package com.quararo.ticketsries.data.ticket.searchForDiplicates

class TypeTickets(
        val typeId: Long,
        val typeName: String)
