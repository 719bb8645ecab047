/*
 * Gson body for editing a call or meeting event. Private fields are written under the annotated
 * keys, so startDate and endDate go out as dateStart and dateEnd. location defaults to null, and
 * unlike EditMassEventRequest it also sends a Long status.
 */
package com.veltario.models.data.calendar.edit.requests

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class EditCallMeetEventRequest(
    @SerializedName("uuid") private val uuid: String,
    @SerializedName("header") private val header: String,
    @SerializedName("content") private val content: String?,
    @SerializedName("dateStart") private val startDate: String,
    @SerializedName("dateEnd") private val endDate: String,
    @SerializedName("location") private val location: String? = null,
    @SerializedName("status") private val status: Long,
) : SpaceRequestBody()
