package com.core.models.data.ticket.cancelreason

import com.google.gson.annotations.SerializedName

/**
 * Missing keys give id 0, empty name and typeId 0.
 */
class CancelReasonResponse {

    @SerializedName("id")
    private val id: Long = 0

    @SerializedName("name")
    private val name: String = ""

    @SerializedName("type_id")
    private val typeId: Long = 0

    @SerializedName("visible")
    private val visible: Int = 0

    fun toDomain() = CancelReason(id, name, typeId)
}
