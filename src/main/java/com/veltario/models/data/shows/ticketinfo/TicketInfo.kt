/*
 * Holds a ticket's id, type, status and client contact; as a data class, it gets equality over all
 * five fields.
 */
package com.veltario.models.data.shows.ticketinfo

data class TicketInfo(
    val ticketId: Long?,
    val typeId: Long?,
    val statusId: Long?,
    val clientName: String?,
    private val clientPhone: String?
)
