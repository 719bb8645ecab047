/*
 * Builds the wire filter: the same "yyyy-MM-dd" day fills dateFrom and dateTo, so the range spans
 * one day; a null date leaves both null.
 */
package com.veltario.models.data.calendar.list

import com.core.stuffs.date.convertBySDF
import java.util.Date

class CalendarFilter(
    private val fastFilter: String?,
    private val date: Date?
) {
    fun toRequest(): CalendarFilterRequest {
        return CalendarFilterRequest(
            header = fastFilter,
            dateFrom = date?.let { convertBySDF(it, "yyyy-MM-dd") },
            dateTo = date?.let { convertBySDF(it, "yyyy-MM-dd") }
        )
    }
}
