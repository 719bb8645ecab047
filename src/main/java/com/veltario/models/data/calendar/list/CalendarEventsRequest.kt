/*
 * Body for fetching one page of calendar events: a filter plus limit and offset, sent as a
 * SpaceRequestBody.
 */
package com.veltario.models.data.calendar.list

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class CalendarEventsRequest(
    @SerializedName("filter")
    private val filter: CalendarFilterRequest,
    @SerializedName("limit")
    private val limit: Int,
    @SerializedName("offset")
    private val offset: Int
) : SpaceRequestBody()
