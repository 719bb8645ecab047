/*
 * Provides one shared TicketInfo whose five fields are all null.
 */
package com.veltario.models.data.shows.ticketinfo

val emptyTicketInfo = TicketInfo(
    ticketId = null,
    typeId = null,
    statusId = null,
    clientName = null,
    clientPhone = null
)
