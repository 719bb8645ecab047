/*
 * Sealed base for the event-creation forms. Each form keeps the shared title, description, date
 * and time fields, its setters return updated copies, and toRequest builds the matching server
 * request.
 */
package com.veltario.models.data.calendar.create

import com.core.stuffs.time.Time
import com.veltario.models.data.calendar.create.types.CreateEventRequest
import java.util.Date

sealed class CreateEventInfo {
    abstract val title : String?
    abstract val description : String?
    abstract val date : Date?
    abstract val timeStart : Time?
    abstract val timeEnd : Time?

    abstract fun setTitle(title : String?) : CreateEventInfo
    abstract fun setDescription(description : String?) : CreateEventInfo
    abstract fun setDate(date : Date?) : CreateEventInfo
    abstract fun setTime(timeStart : Time?, timeEnd : Time?) : CreateEventInfo

    abstract fun toRequest() : CreateEventRequest
}
