package com.veltario.models.data.ticket.stagechecklist

import com.google.gson.annotations.SerializedName

class StageChecklistItemResponse {

    @SerializedName("checklists")
    private lateinit var checklists: List<ChecklistInfoResponse>

    /**
     * A missing isActive reads as false. If every stage is inactive, the last one becomes current.
     */
    @SerializedName("isActive")
    private var isActive: Boolean = false

    @SerializedName("numberOfChecklists")
    private var numberOfChecklists: Int = 0

    @SerializedName("stageId")
    private var stageId: Long = 0

    @SerializedName("stageName")
    private lateinit var stageName: String

    /**
     * Throws UninitializedPropertyAccessException if the JSON lacked checklists or stageName.
     */
    fun toDomain(): StageChecklistItem {
        return StageChecklistItem(
            stageId = stageId,
            stageName = stageName,
            numberOfChecklists = numberOfChecklists,
            isActive = isActive,
            checklists = checklists.map { it.toDomain() }
        )
    }
}
