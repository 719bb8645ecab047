/*
 * Stores a TicketTransferReason; a null name stays null both ways, unlike in DepartmentEntity.
 */
package com.core.models.data.ticket.transferreason

import io.objectbox.annotation.Entity

@Entity
class TicketTransferReasonEntity(
    var id: Long = 0,
    val name: String? = null
) {
    fun toDomain(): TicketTransferReason = TicketTransferReason(id, name)
}
