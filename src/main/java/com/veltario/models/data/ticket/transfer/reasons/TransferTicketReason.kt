/*
 * Transfer reason shown in the app, saved to ObjectBox through toDb.
 */
package com.veltario.models.data.ticket.transfer.reasons

data class TransferTicketReason(
    val id: Long,
    val title: String
) {
    fun toDb() = TransferTicketReasonEntity(
        this.id,
        this.title
    )
}
