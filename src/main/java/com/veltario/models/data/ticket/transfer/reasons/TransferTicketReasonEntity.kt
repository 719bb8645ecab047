package com.veltario.models.data.ticket.transfer.reasons

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Id defaults to 0, which lets ObjectBox assign one on first put.
 */
@Entity
class TransferTicketReasonEntity(
    @Id
    var id: Long = 0,
    val title: String
) {
    fun toDomain() = TransferTicketReason(id, title)
}
