package com.veltario.models.data.ticket.regionalRelation

import com.google.gson.annotations.SerializedName

data class ResponsibleResponse(
    @SerializedName("id")
    private var id: Long?,
    @SerializedName("fullName")
    private var fullName: String?,
    @SerializedName("photo")
    private var photo: String?,
    @SerializedName("position")
    private var position: String?
) {
    /**
     * The JSON "photo" field is passed on as photo. Every field may be null and is passed through
     * unchanged.
     */
    fun toDomain(): RegionalRelationResponsible = RegionalRelationResponsible(
        id = id,
        fullName = fullName,
        photo = photo,
        position = position
    )
}
