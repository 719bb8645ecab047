package com.veltario.models.data.phonebook.user

import com.google.gson.annotations.SerializedName

data class SpecialistResponse(
    @SerializedName("id") private var id: Long,
    @SerializedName("fullName") private var fullName: String,
    @SerializedName("position") private var position: String,
    @SerializedName("photo") private var photo: String?
) {
    /**
     * Copies each field unchanged, a null photo included, into Specialist.
     */
    fun toDomain(): Specialist = Specialist(
        id = id,
        fullName = fullName,
        position = position,
        photo = photo
    )
}
