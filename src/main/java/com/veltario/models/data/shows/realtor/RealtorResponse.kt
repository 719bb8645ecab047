package com.veltario.models.data.shows.realtor

import com.veltario.models.data.phonebook.user.Specialist
import com.google.gson.annotations.SerializedName

data class RealtorResponse(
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
     * A null position becomes an empty string, because Specialist takes a non-null position. The
     * photo stays nullable.
     */
    fun toDomain() = Specialist(
        id = id,
        fullName = fullName,
        photo = photo,
        position = position.orEmpty(),
    )
}
