/*
 * Request body built by EditShowEventInfo, made of formatted start and end strings plus optional
 * location, header and content.
 */
package com.core.models.data.calendar.edit.requests

import com.google.gson.annotations.SerializedName

/**
 * content carries the description field.
 */
class EditShowMassEventRequest(
	@SerializedName("start_date") private val startDate: String,
	@SerializedName("end_date") private val endDate: String,
	@SerializedName("location") private val location: String?,
	@SerializedName("header") private val header: String?,
	@SerializedName("content") private val content: String?
) : EditEventRequest()
