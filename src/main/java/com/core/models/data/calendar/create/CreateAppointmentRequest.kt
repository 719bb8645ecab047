/*
 * Request body for creating an appointment. Start and end dates and header are required, while
 * participant ids default to an empty list.
 */
package com.core.models.data.calendar.create

import com.google.gson.annotations.SerializedName

class CreateAppointmentRequest(
    @SerializedName("start_date")
    private val startDate: String,
    @SerializedName("end_date")
    private val endDate: String,
    @SerializedName("user_ids")
    private val userIds: List<Long> = listOf(),
    @SerializedName("location")
    private val location: String? = null,
    @SerializedName("header")
    private val header: String,
    @SerializedName("content")
    private val content: String? = null
)
