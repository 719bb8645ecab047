/*
 * Gson parses a raw calendar event into this class, which turns it into either a list entry
 * (CalendarEvent) or a detailed EventInfo. Both conversions first build a shared MainEventInfo
 * from the common fields. They then pick a variant by asking the flexible data payload, together
 * with entityType, whether it holds show, call/meet or mass-event data, and the first match wins.
 * A mass event needs no payload and can also be chosen from entityType alone; any other unmatched
 * case throws.
 */
package com.core.models.data.calendar.list

import com.core.models.data.calendar.detailedevent.EventInfo
import com.core.models.data.calendar.list.datatevent.EventData
import com.core.models.data.calendar.list.datatevent.MassEventDataResponse
import com.core.models.mnemonics.calendar.CalendarEventType
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.google.gson.annotations.SerializedName

import java.util.TimeZone

data class EventResponse(

    @SerializedName("zUid")
    private var uid: String,

    @SerializedName("start")
    private var startTime: String,

    @SerializedName("end")
    private var endTime: String,

    @SerializedName("isAllDay")
    private var isAllDay: Boolean,

    @SerializedName("isOrg")
    private var isOrg: Boolean,

    @SerializedName("header")
    private var title: String?,

    @SerializedName("location")
    private var location: String?,

    @SerializedName("description")
    private var description: String?,

    @SerializedName("entityType")
    private var entityType: String,

    @SerializedName("data")
    private var eventData: FlexibleField<EventData>?,

    @SerializedName("guests")
    private var guests: List<EventGuestResponse>?
) {


    fun toCalendarEvent(): CalendarEvent {
        val mainInfo = this.toMainInfo()
        // Both eventData and its value may be absent; the safe calls then make each payload-based
        // check false, so only the mass-event key can still match.
        val data = eventData?.value

        return when {
            data?.isShowData(entityType) == true -> data.getAsShowData().toCalendarEvent(mainInfo)

            data?.isCallMeetData(entityType) == true -> data.getAsCallMeetData().toCalendarEvent(mainInfo)

            // Matches by payload or, when the payload is missing or unrecognised, by entityType
            // equal to the mass-event key. A mass event is built from mainInfo alone.
            data?.isMassEventData(entityType) == true ||
                    entityType == CalendarEventType.MASS_EVENT.key -> {
                MassEventDataResponse.createCalendarEvent(mainInfo)
            }

            else -> throw Exception("data event is null")
        }
    }


    /**
     * Uses the same checks in the same order as toCalendarEvent, so the list and detail views of
     * one response resolve to the same kind. It throws when none matches.
     */
    @Throws(Exception::class)
    fun toEventInfo(): EventInfo {
        val mainInfo = this.toMainInfo()
        val data = eventData?.value

        return when {
            data?.isShowData(entityType) == true -> data.getAsShowData().toEventInfo(mainInfo)

            data?.isCallMeetData(entityType) == true -> data.getAsCallMeetData().toEventInfo(mainInfo)

            data?.isMassEventData(entityType) == true ||
                    entityType == CalendarEventType.MASS_EVENT.key -> {
                MassEventDataResponse.createEventInfo(mainInfo)
            }

            else -> throw Exception("data event is null")
        }
    }


    /**
     * Both timestamps are parsed with the pattern yyyy-MM-dd HH:mm:ss in UTC. eventType is looked
     * up from the raw entityType string, and missing guests become an empty list instead of null.
     */
    private fun toMainInfo(): MainEventInfo {
        return MainEventInfo(
            uid = uid,
            startTime = startTime.convertBySDF("yyyy-MM-dd HH:mm:ss", TIME_ZONE),
            endTime = endTime.convertBySDF("yyyy-MM-dd HH:mm:ss", TIME_ZONE),
            isAllDay = isAllDay,
            isOrg = isOrg,
            title = title,
            location = location,
            description = description,
            eventType = CalendarEventType.get(entityType),
            guests = guests?.map { it.toDomain() } ?: emptyList()
        )
    }


    companion object {
        /**
         * Shared by both timestamp parses, so server times are read as UTC rather than in the
         * device's time zone.
         */
        private val TIME_ZONE: TimeZone = TimeZone.getTimeZone("UTC")
    }
}
