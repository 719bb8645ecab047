package com.veltario.models.data.ticket.ticketstage

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; keys absent from
 * the JSON keep 0, "" or false.
 */
data class TicketStageItemResponse(
    @SerializedName("stageId") private var stageId: Long = 0,
    @SerializedName("stageName") private var stageName: String = "",
    @SerializedName("numberOfChecklists") private var numberOfChecklists: Int = 0,
    @SerializedName("isActive") private var isActive: Boolean = false
) {
    fun toDomain() = TicketStageItem(
        stageId = this.stageId,
        stageName = this.stageName,
        numberOfChecklists = this.numberOfChecklists,
        isActive = this.isActive
    )
}
