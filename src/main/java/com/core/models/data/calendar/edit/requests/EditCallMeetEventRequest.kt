/*
 * Request with a start date and an optional location, while the finish date and other details are
 * nested under the "chars" key.
 */
package com.core.models.data.calendar.edit.requests

import com.google.gson.annotations.SerializedName

class EditCallMeetEventRequest(
	@SerializedName("start_date") private val startDate: String,
	@SerializedName("location") private val location: String? = null,
	@SerializedName("chars") private val chars: EditEventCharsRequest
) : EditEventRequest()
