package com.veltario.models.data.shows.searchobjects

import com.google.gson.annotations.SerializedName

data class SpecialistResponse(
    @SerializedName("id")
    private var id: Long = Long.MIN_VALUE,

    @SerializedName("fullName")
    private var fullName: String = "",

    @SerializedName("photo")
    private var photo: String? = null,

    @SerializedName("position")
    private var position: String? = null,
) {
    /**
     * Same mapping as RealtorResponse, but into the searchobjects Specialist. A null position
     * becomes empty.
     */
    fun toDomain() = Specialist(
        id = id,
        fullName = fullName,
        photo = photo,
        position = position.orEmpty(),
    )
}
