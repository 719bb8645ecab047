/*
 * Stores a cancel reason in ObjectBox and can rebuild the domain CancelReason from it.
 */
package com.core.models.data.ticket.cancelreason

import io.objectbox.annotation.Entity

@Entity
class CancelReasonEntity(
    var id: Long = 0,
    val name: String,
    val typeId: Long
) {
    fun toDomain() = CancelReason(id, name, typeId)
}
