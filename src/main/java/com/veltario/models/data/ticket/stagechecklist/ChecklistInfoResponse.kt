package com.veltario.models.data.ticket.stagechecklist

import com.google.gson.annotations.SerializedName

class ChecklistInfoResponse {

    @SerializedName("checklistId")
    private var checklistId: Long = 0

    @SerializedName("checklistName")
    private lateinit var checklistName: String

    @SerializedName("isChecked")
    private var isChecked: Boolean = false

    /**
     * Throws UninitializedPropertyAccessException when the JSON omitted checklistName. A missing
     * id or flag stays 0 or false.
     */
    fun toDomain(): ChecklistInfo {
        return ChecklistInfo(
            checklistId = checklistId,
            checklistName = checklistName,
            isChecked = isChecked
        )
    }
}
