/*
 * Request parameters carrying the room id under the JSON key "conferenceRoomId".
 */
package com.veltario.barcodereader.data

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class RegistrationForMeetingsRequest(
    @SerializedName("conferenceRoomId") val conferenceRoomId: Int,
) : SpaceRequestParams()
