/*
 * Nested chars block of a call event request, holding the finish date, theme, description and
 * status key.
 */
package com.core.models.data.calendar.create

import com.google.gson.annotations.SerializedName

class CreateCallMeetEventCharsRequest(
    @SerializedName("finish")
    private val finishDate: String,
    @SerializedName("theme")
    private val theme: String?,
    @SerializedName("description")
    private val description: String?,
    @SerializedName("status")
    private val status: String
)
