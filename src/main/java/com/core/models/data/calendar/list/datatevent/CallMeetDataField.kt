/*
 * Lets a raw event data element recognise call or meeting type keys and parse itself into the
 * call/meeting model.
 */
package com.core.models.data.calendar.list.datatevent

import com.core.models.mnemonics.calendar.CalendarEventType
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.google.gson.Gson
import com.google.gson.JsonElement

interface CallMeetDataField : FlexibleField.RawValue {
    val json: JsonElement

    fun isCallMeetData(type: String) = type in listOf(
        CalendarEventType.CALL.key,
        CalendarEventType.MEET.key,
    )

    /**
     * Parses json again on every call, using a new Gson instance each time.
     */
    fun getAsCallMeetData(): CallMeetDataResponse = Gson().fromJson(json, CallMeetDataResponse::class.java)
}
