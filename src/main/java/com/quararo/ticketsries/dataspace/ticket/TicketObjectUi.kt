/*
 * Holds a ticket object's id, plus its status and address as display text.
 */
package com.quararo.ticketsries.dataspace.ticket

class TicketObjectUi(
    val objectId: Long,
    val status: String,
    val address: String
)
