/*
 * Holds one event participant as Gson reads it, with the organizer flag used when matching the
 * current profile.
 */
package com.veltario.models.data.calendar.detailedevent

import com.google.gson.annotations.SerializedName

data class UserResponse(

    @SerializedName("id")
    val id: Long?,

    @SerializedName("photo")
    private var photo: String?,

    @SerializedName("fullName")
    private var fullName: String?,

    @SerializedName("email")
    private var email: String,

    @SerializedName("isOrganizator")
    val isOrganizator: Boolean
) {

    /**
     * Arguments follow the guest model's order, which differs from the field order above.
     */
    fun toDomain() = EventGuestInfo(
        id,
        fullName,
        email,
        photo
    )
}
