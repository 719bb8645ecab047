package com.veltario.models.data.ticket.cancel

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.veltario.models.data.ticket.Reason
import com.google.gson.annotations.SerializedName

data class CancelReasonResponse(
    @SerializedName("id")
    private var id: Long,
    @SerializedName("title")
    private var title: String,
    @SerializedName("statusType")
    private var statusType: Long?
) {

    /**
     * A null statusType, or a null TicketStatus.get result, falls back to CANCELLED; for example,
     * a missing statusType gives status CANCELLED.
     */
    fun toDomain(): Reason.CancelReason = Reason.CancelReason(
        id = id,
        title = title,
        status = if (statusType != null) statusType?.let { TicketStatus.get(it) }
            ?: TicketStatus.CANCELLED else TicketStatus.CANCELLED
    )
}
