/*
 * Top-level call event request. It pairs a ticket id and start date with the chars block; location
 * defaults to null.
 */
package com.core.models.data.calendar.create

import com.google.gson.annotations.SerializedName

class CreateCallMeetEventRequest(
    @SerializedName("ticket_id")
    private val ticketId: String,
    @SerializedName("start_date")
    private val startDate: String,
    @SerializedName("location")
    private val location: String? = null,
    @SerializedName("chars")
    private val chars: CreateCallMeetEventCharsRequest
)
