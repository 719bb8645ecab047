/*
 * Request body for one show event, as built by EditShowEvent.
 */
package com.core.models.data.calendar.edit.requests

import com.google.gson.annotations.SerializedName

/**
 * entity defaults to "show", and tz is a Long, the type of TimeZoneUtils.current.
 */
class EditShowEventRequest(
	@SerializedName("entity") private val entity: String = "show",
	@SerializedName("entity_id") private val entityId: Long?,
	@SerializedName("ticket_id") private val ticketId: Long?,
	@SerializedName("start_date") private val startDate: String,
	@SerializedName("end_date") private val endDate: String,
	@SerializedName("tz") private val timeZone: Long
) : EditEventRequest()
