/*
 * Request body carrying a meeting call's uuid and numeric status, which Gson serializes under the
 * keys uuid and status.
 */
package com.veltario.models.data.calendar.edit

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class UpdateMeetingCallRequest(
        @SerializedName("uuid")
        private val uuid: String,
        @SerializedName("status")
        private val status: Long
) : SpaceRequestBody()
