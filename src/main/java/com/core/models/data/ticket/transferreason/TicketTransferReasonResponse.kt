package com.core.models.data.ticket.transferreason

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields; a missing reason_id stays 0 and a missing name stays null.
 */
class TicketTransferReasonResponse {
    @SerializedName("reason_id")
    private var id: Long = 0

    @SerializedName("reason_name")
    private var name: String? = null

    fun toDomain(): TicketTransferReason {
        return TicketTransferReason(
            id,
            name
        )
    }
}
