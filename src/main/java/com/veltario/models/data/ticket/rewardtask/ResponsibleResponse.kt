package com.veltario.models.data.ticket.rewardtask

import com.google.gson.annotations.SerializedName

data class ResponsibleResponse(

    @SerializedName("id")
    private var id: Long? = null,

    @SerializedName("fullName")
    private var fullName: String? = null,

    @SerializedName("photo")
    private var photo: String? = null,

    @SerializedName("position")
    private var position: String? = null,
) {
    /**
     * Nulls pass through unchanged, and no field gets a default.
     */
    fun toDomain(): RewardTaskResponsible = RewardTaskResponsible(
        id = id,
        fullName = fullName,
        photo = photo,
        position = position,
    )
}
