/*
 * Ticket fields sent inside a create request; title and typeId are required, and every other field
 * may be null.
 */
package com.veltario.models.data.ticket.create

import com.google.gson.annotations.SerializedName

/**
 * The sourceIds property travels under the JSON key sourceDetailIds, so renaming the property does
 * not change the payload.
 */
data class TicketRequest(
    @SerializedName("title")
    val title : String,
    @SerializedName("typeId")
    val typeId: Long,
    @SerializedName("officeId")
    val officeId: Long?,
    @SerializedName("regionalOfficeId")
    val regionalOfficeId: Long?,
    @SerializedName("recommendedRealtor")
    val recommendedRealtor: Long?,
    @SerializedName("realtorId")
    val realtorId: Long?,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("tempObjectClassId")
    val tempObjectClassId: Long?,
    @SerializedName("tempObjectTypeId")
    val tempObjectTypeId: Long?,
    @SerializedName("sourceDetailIds")
    val sourceIds: List<Long>?,
    @SerializedName("isNewBuilding")
    val isNewBuilding: Boolean?
)
