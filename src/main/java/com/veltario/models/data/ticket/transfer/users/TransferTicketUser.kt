/*
 * Immutable user record built from the network response; only photo may be null.
 */
package com.veltario.models.data.ticket.transfer.users

data class TransferTicketUser(
    val id: Long,
    val fullName: String,
    val photo: String?,
    val position: String,
)
