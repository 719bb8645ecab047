package com.veltario.models.data.calendar.detailedevent

import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.models.space.mnemonics.ticket.isBuyOrRent
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.orZero
import com.veltario.models.data.calendar.detailedevent.EventInfo.GoogleEventInfo
import com.veltario.models.data.calendar.detailedevent.EventInfo.MassEventInfo
import com.veltario.models.data.calendar.detailedevent.EventInfo.MeetingCallEventInfo
import com.veltario.models.data.calendar.detailedevent.EventInfo.ShowEventInfo
import com.veltario.models.data.calendar.detailedevent.EventInfo.ShowEventInfo.ObjectInfo
import com.veltario.models.mnemonic.calendar.CalendarType
import com.veltario.models.mnemonic.calendar.EventType
import com.veltario.models.mnemonic.calendar.status.CallStatus
import com.veltario.models.mnemonic.calendar.status.MeetingStatus
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

data class EventResponse(

    @SerializedName("uuid")
    private var uuid: String,

    @SerializedName("header")
    private var header: String,

    @SerializedName("content")
    private var content: String?,

    @SerializedName("dateStart")
    private var dateStart: String,

    @SerializedName("dateEnd")
    private var dateEnd: String,

    @SerializedName("location")
    private var location: String?,

    @SerializedName("users")
    private var users: List<UserResponse>,

    @SerializedName("entity")
    private var entity: Long?,

    @SerializedName("entityData")
    private var entityData: EntityDataResponse?,

    @SerializedName("calendar")
    private var calendarType: String?
) {

    /**
     * Start and end are getters, so each access parses the string again; every builder reads
     * startDate twice.
     */
    private val startDate
        get() = getDate(dateStart)

    private val endDate
        get() = getDate(dateEnd)

    /**
     * profileId is the current user and is matched against users to decide isOrg in every variant.
     */
    fun toDomain(profileId: Long): EventInfo {
        // The branches are checked in order, so anything that matches none of them becomes a mass
        // event. That covers a null calendarType, an unknown key, and a Zimbra event whose entity
        // is null or is not MEET, CALL or SHOW.
        return when {
            calendarType == CalendarType.ZIMBRA.key &&
                listOf(EventType.MEET.id, EventType.CALL.id).contains(entity) -> {
                toCallMeetEvent(profileId)
            }
            calendarType == CalendarType.ZIMBRA.key && entity == EventType.SHOW.id -> {
                toShowEvent(profileId)
            }
            calendarType == CalendarType.GOOGLE.key -> toGoogleEvent(profileId)
            else -> toMassEvent(profileId)
        }
    }

    private fun toCallMeetEvent(profileId: Long): MeetingCallEventInfo {
        // This builder is only reached with entity set to MEET or CALL, so the MEET fallback
        // covers only a null entity.
        val eventType = entity?.let { EventType[it] } ?: EventType.MEET
        return MeetingCallEventInfo(
            uuid,
            startDate,
            EventTime(startDate, endDate),
            eventType,
            users.firstOrNull { it.id == profileId }?.isOrganizator.orFalse(),
            entityData?.let {
                // Client info is dropped when the ticket belongs to someone else or there is no
                // ticket id, so a missing ticket hides the client.
                EventClientInfo(it.clientFullName.orEmpty(), it.phones)
                .takeUnless { _ -> it.isNotYourTicket || it.ticketId == null }
            },
            if (eventType == EventType.MEET) {
                // The same raw status value is read through whichever status table matches the
                // event type.
                MeetingStatus[entityData?.status]
            } else {
                CallStatus[entityData?.status]
            },
            header,
            content,
            location,
            entityData?.ticketId
        )
    }

    /**
     * Unlike call/meet events, ids missing from entityData become 0 here, so a show with no
     * entityData still builds, with a zero ticket, show and object id.
     */
    private fun toShowEvent(profileId: Long): ShowEventInfo {
        return ShowEventInfo(
            uuid,
            startDate,
            EventTime(startDate, endDate),
            isOrg = users.firstOrNull { it.id == profileId }?.isOrganizator.orFalse(),
            header = header,
            description = content,
            clientInfo = entityData?.let {
                // Only a missing ticket id hides the client here; isNotYourTicket is not checked
                // for shows.
                EventClientInfo(it.clientFullName.orEmpty(), it.phones)
                .takeUnless { _ -> it.ticketId == null }
            },
            status = entityData?.status?.let {
                // A null status, or a null entityData, falls back to PLANNED through the elvis
                // below.
                ShowsTabStatus[it.toLong()]
            } ?: ShowsTabStatus.PLANNED,
            agencyName = entityData?.agencyName,
            objectInfo = ObjectInfo(
                entityData?.objectId.orZero(),
                entityData?.housingComplexId,
                entityData?.objectType?.let { ObjectType[it.toLong()] },
                entityData?.housingComplexName,
                entityData?.generalPlanName,
                entityData?.numRooms,
                entityData?.area,
                entityData?.areaLand,
                location,
                entityData?.address?.toDomain()?.coordinates
            ),
            ticketId = entityData?.ticketId.orZero(),
            showId = entityData?.id.orZero(),
            isFromBuyer = entityData?.ticketTypeId?.let {
                // With no ticket type id the show counts as not from a buyer, because a null
                // result becomes false.
                TicketType[it.toLong()]
            }?.isBuyOrRent.orFalse()
        )
    }

    /**
     * Mass and Google events are filled from the same fields, including every user as a guest.
     * Only the resulting type tells them apart.
     */
    private fun toMassEvent(profileId: Long): MassEventInfo {
        return MassEventInfo(
            uuid,
            startDate,
            EventTime(startDate, endDate),
            isOrg = users.firstOrNull { it.id == profileId }?.isOrganizator.orFalse(),
            title = header,
            description = content,
            location = location,
            guests = users.map { it.toDomain() }
        )
    }

    private fun toGoogleEvent(profileId: Long): GoogleEventInfo {
        return GoogleEventInfo(
            uuid,
            startDate,
            EventTime(startDate, endDate),
            isOrg = users.firstOrNull { it.id == profileId }?.isOrganizator.orFalse(),
            title = header,
            description = content,
            location = location,
            guests = users.map { it.toDomain() },
        )
    }

    // Server timestamps are given in UTC
    private fun getDate(date: String) =
        date.convertBySDF("yyyy-MM-dd'T'HH:mm:ss", TimeZone.getTimeZone("UTC"))

}
