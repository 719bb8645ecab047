package com.veltario.models.data.ticket.regionalRelation.realtor

import com.google.gson.annotations.SerializedName

data class RealtorResponse(
    @SerializedName("id")
    private var id: Long,
    @SerializedName("fullName")
    private var fullName: String,
    @SerializedName("photo")
    private var photo: String?,
    @SerializedName("position")
    private var position: String?
) {
    /**
     * Copies all four fields one to one. Only photo and position may be null.
     */
    fun toDomain(): RecommendedSpecialist = RecommendedSpecialist(
        id = id,
        fullName = fullName,
        photo = photo,
        position = position
    )
}
