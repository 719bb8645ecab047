/*
 * Copies a deferring reason's id and title from the JSON into Reason.DeferringReason, unchanged.
 */
package com.veltario.models.data.ticket.defer

import com.veltario.models.data.ticket.Reason
import com.google.gson.annotations.SerializedName

/**
 * Причина отложения заявки
 */
data class DeferringReasonResponse(
    @SerializedName("id")
    private var id: Long,
    @SerializedName("title")
    private var title: String
) {
    fun toDomain(): Reason.DeferringReason = Reason.DeferringReason(
        id = id,
        title = title
    )
}
