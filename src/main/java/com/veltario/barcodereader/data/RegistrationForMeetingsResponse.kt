/*
 * Maps a Gson-read registration record to the domain RegistrationForMeetings, copying the ids
 * unchanged and reformatting the createdAt timestamp.
 */
package com.veltario.barcodereader.data

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.locale.LocaleInteractor
import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat

data class RegistrationForMeetingsResponse(
    @SerializedName("id")
    private val id: Int,
    @SerializedName("conferenceRoomId")
    private val conferenceRoomId: Int,
    @SerializedName("userId")
    private val userId: Int,
    @SerializedName("createdAt")
    private val createdAt: String
) {
    fun toDomain() = RegistrationForMeetings(
        id = id,
        conferenceRoomId = conferenceRoomId,
        userId = userId,
        createdAt = SimpleDateFormat(
        /*pattern = */ "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        /*locale = */ LocaleInteractor.locale
    ).parse(createdAt).convertBySDF("dd MMM yyyy г.")
    )
}
