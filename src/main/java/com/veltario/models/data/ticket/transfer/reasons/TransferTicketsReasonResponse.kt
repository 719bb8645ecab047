/*
 * Copies a transfer reason's id and title from the JSON into TransferTicketReason, unchanged.
 */
package com.veltario.models.data.ticket.transfer.reasons

import com.google.gson.annotations.SerializedName

/**
 * Причина передачи заявки
 */
data class TransferTicketsReasonResponse(
    @SerializedName("id")
    private var id: Long,
    @SerializedName("title")
    private var title: String
) {
    fun toDomain() = TransferTicketReason(
        id = id,
        title = title
    )
}
