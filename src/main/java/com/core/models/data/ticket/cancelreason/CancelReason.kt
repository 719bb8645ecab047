/*
 * Converts a cancel reason into its UI item or its stored entity.
 */
package com.core.models.data.ticket.cancelreason

class CancelReason(private val id: Long, private val name: String, val typeId: Long) {
    fun toUi() = ReasonUi(id, name)

    fun toDb() = CancelReasonEntity(id, name, typeId)
}
