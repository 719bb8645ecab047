/*
 * Gson body for editing a mass event, with the same keys as EditCallMeetEventRequest except
 * status. Its location has no default, so callers must pass it explicitly, even as null.
 */
package com.veltario.models.data.calendar.edit.requests

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class EditMassEventRequest(
    @SerializedName("uuid") private val uuid: String,
    @SerializedName("header") private val header: String,
    @SerializedName("content") private val content: String?,
    @SerializedName("dateStart") private val startDate: String,
    @SerializedName("dateEnd") private val endDate: String,
    @SerializedName("location") private val location: String?,
) : SpaceRequestBody()
