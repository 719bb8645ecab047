package com.core.models.data.estate

import com.core.models.data.specialist.Specialist
import com.veltario.glide.VeltarioImage
import com.google.gson.annotations.SerializedName

class ObjectSpecialist {
    @SerializedName("id")
    val id: Long = 0

    @SerializedName("photo")
    val photoUrl: String? = null

    @SerializedName("email")
    val email: String? = null

    @SerializedName("fio")
    val fio: String? = null

    @SerializedName("phone")
    val phone: String? = null

    @SerializedName("position_id")
    val positionId: String? = null

    /**
     * A null fio, phone or email becomes an empty string. The photo URL goes through
     * VeltarioImage.create under path "profile" at size W160H160. Every other Specialist argument
     * is a fixed null, empty, zero or false value.
     */
    fun toDomain(): Specialist {
        return Specialist(
            id,
            null,
            fio.orEmpty(),
            phone ?: "",
            email ?: "",
            null,
            "",
            VeltarioImage.create(photoUrl, path = "profile")
                .forSize(VeltarioImage.Size.W160H160),
            0L,
            null,
            false,
            "",
            null, null, null, null, null, null
        )
    }
}
