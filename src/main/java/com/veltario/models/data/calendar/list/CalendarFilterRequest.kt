/*
 * JSON shape of the calendar filter: search text under "header" and the day bounds as formatted
 * strings.
 */
package com.veltario.models.data.calendar.list

import com.google.gson.annotations.SerializedName

class CalendarFilterRequest(
    @SerializedName("header")
    private val header: String?,
    @SerializedName("dateFrom")
    private val dateFrom: String?,
    @SerializedName("dateTo")
    private val dateTo: String?
)
