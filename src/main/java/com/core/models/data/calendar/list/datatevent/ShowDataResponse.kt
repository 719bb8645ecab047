/*
 * Maps a show payload wrapped under a "data" key into two app models. toCalendarEvent builds the
 * list card and toEventInfo builds the detailed view. Both take uid, times and location from the
 * given MainEventInfo and everything else from the parsed data. The nested classes mirror the JSON
 * shape, and the sell/buy alternate keys let one class read either side of a deal. Gson must have
 * filled data before either mapper runs.
 */
package com.core.models.data.calendar.list.datatevent

import com.core.models.data.calendar.detailedevent.EventClientInfo
import com.core.models.data.calendar.detailedevent.EventInfo
import com.core.models.data.calendar.detailedevent.EventTime
import com.core.models.data.calendar.list.CalendarEvent
import com.core.models.data.calendar.list.MainEventInfo
import com.core.models.data.coordinates.LatLng
import com.core.models.mnemonics.calendar.status.ShowStatus
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.shows.EntityType
import com.core.models.mnemonics.shows.ShowsStatus
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName

class ShowDataResponse {

    /**
     * Gson sets this by reflection. If the "data" key is absent it stays uninitialized, and any
     * mapper call throws UninitializedPropertyAccessException.
     */
    @SerializedName("data")
    private lateinit var data: DataResponse

    /**
     * A missing entity type falls back to OBJECT. The complex name falls back to gpName when
     * newcomplex is null. A missing client or entity gives null text.
     */
    fun toCalendarEvent(mainInfo: MainEventInfo): CalendarEvent.Show = CalendarEvent.Show(
        uid = mainInfo.uid,
        startTime = mainInfo.startTime,
        endTime = mainInfo.endTime,
        isAllDay = mainInfo.isAllDay,
        type = data.entityType?.let {
            // Resolved only when a type string is present; a null string skips this and yields
            // OBJECT.
            EntityType.getByName(it)
        } ?: EntityType.OBJECT,
        imageUrl = data.objectInfo?.photoUrl,
        address = mainInfo.location.orEmpty(),
        newComplexName = data.objectInfo?.newComplexName ?: data.objectInfo?.gpName,
        client = data.client?.fio,
        ticketId = data.ticketId.orZero(),
        ticketType = TicketName[data.ticketTypeId.orZero()],
        agencyName = data.entity?.agencyName
    )

    /**
     * The numeric object fields arrive as strings and are parsed leniently: "3" becomes 3, while
     * "3+" or an empty string becomes null. Coordinates are set only when both latitude and
     * longitude are present, otherwise null. isFromBuyer is true when the ticket type id is in
     * either the buy or the rent id set.
     */
    fun toEventInfo(mainInfo: MainEventInfo): EventInfo.ShowEventInfo = EventInfo.ShowEventInfo(
        uid = mainInfo.uid,
        eventInfoId = data.eventInfoId,
        type = data.entityType?.let {
            EntityType.getByName(it)
        } ?: EntityType.OBJECT,
        clientInfo = EventClientInfo(
            fio = data.client?.fio ?: "",
            phoneNumbers = data.client?.phones ?: emptyList()
        ),
        objectInfo = EventInfo.ShowEventInfo.ObjectInfo(
            id = data.objectInfo?.id.orZero(),
            newComplexId = data.objectInfo?.newComplexId.orZero(),
            objectType = data.objectInfo?.objectType?.let { EstateType[it] },
            newComplexName = data.objectInfo?.newComplexName,
            gpName = data.objectInfo?.gpName,
            roomsCount = data.objectInfo?.roomsCount?.toIntOrNull(),
            isStudio = data.objectInfo?.isStudio.orFalse(),
            landSquare = data.objectInfo?.landSquare?.toFloatOrNull(),
            square = data.objectInfo?.square?.toFloatOrNull(),
            address = mainInfo.location,
            coordinates = if (data.objectInfo?.latitude != null && data.objectInfo?.longitude != null)
                LatLng(latitude = data.objectInfo?.latitude!!, longitude = data.objectInfo?.longitude!!) else null
        ),
        ticketId = data.ticketId,
        date = mainInfo.startTime,
        eventTime = EventTime(startTime = mainInfo.startTime, endTime = mainInfo.endTime),
        isFromBuyer = isTicketBuying() || isTicketRental(),
        isOrg = mainInfo.isOrg,
        header = mainInfo.title,
        description = mainInfo.description,
        agencyName = data.entity?.agencyName,
        status = ShowsStatus.getByName(data.mark.status).let {
            // Only NOT_YET_CLOSED maps to PLANNED; every other status, whatever its name, maps to
            // FINISHED.
            if (it == ShowsStatus.NOT_YET_CLOSED) ShowStatus.PLANNED else ShowStatus.FINISHED
        }
    )

    /**
     * ticketTypeId keeps its initializer of 0 when the key is absent, so a missing type is looked
     * up as id 0.
     */
    private fun isTicketRental(): Boolean = TicketName.rentTicketTypeIds.contains(data.ticketTypeId.orZero())

    private fun isTicketBuying(): Boolean = TicketName.buyTicketTypeIds.contains(data.ticketTypeId.orZero())

    /**
     * Raw fields of the payload; entity, client and objectInfo are nullable and checked by the
     * mappers.
     */
    class DataResponse {

        @SerializedName("objectInfo")
        var objectInfo: ObjectInfoResponse? = null

        // Only toEventInfo reads mark.status, so a payload without "mark" still works for
        // toCalendarEvent but throws in toEventInfo.
        @SerializedName("mark")
        lateinit var mark: MarkResponse

        @SerializedName("ticket_id")
        var ticketId: Long = 0

        @SerializedName("ticket_type_id")
        var ticketTypeId: Long = 0

        // Either JSON key fills this field, so the same class parses both sell-side and buy-side
        // shows.
        @SerializedName("sell_entity", alternate = ["buy_entity"])
        var entity: Entity? = null

        @SerializedName("sell_entity_type", alternate = ["buy_entity_type"])
        var entityType: String? = null

        @SerializedName("event_info_id")
        var eventInfoId: Long = 0L

        @SerializedName("client")
        var client: ClientResponse? = null

    }

    /**
     * Area and room fields stay strings here and are converted only in toEventInfo.
     */
    class ObjectInfoResponse {

        @SerializedName("id")
        var id: Long = 0

        @SerializedName("type")
        var objectType: String? = null

        @SerializedName("newcomplex")
        var newComplexName: String? = null

        @SerializedName("newcomplex_id")
        var newComplexId: Long? = null

        @SerializedName("gp_name")
        var gpName: String? = null

        @SerializedName("is_studio")
        var isStudio: Boolean? = null

        @SerializedName(value = "main_photo_url", alternate = ["main_photo"])
        var photoUrl: String? = null

        @SerializedName("district")
        var district: String? = null

        @SerializedName("street")
        var street: String? = null

        @SerializedName("city")
        var city: String? = null

        @SerializedName("area_land")
        var landSquare: String? = null

        @SerializedName("area_total")
        var square: String? = null

        @SerializedName("room_cnt")
        var roomsCount: String? = null

        /**
         * Paired with longitude: a LatLng is built only if both keys are present.
         */
        @SerializedName(value = "la")
        var latitude: Float? = null

        @SerializedName("lo")
        var longitude: Float? = null

    }

    data class MarkResponse(
        @SerializedName("status")
        var status: String
    )

    class ClientResponse {

        @SerializedName("fio")
        var fio: String? = null

        @SerializedName("phones")
        var phones: List<String>? = null
    }

    /**
     * Of these fields, the mappers read only agencyName; the JSON key "id" is stored in city.
     */
    class Entity {

        @SerializedName("id")
        var city: String? = null

        @SerializedName("ticket_id")
        var ticketId: String? = null

        @SerializedName("agency_name")
        var agencyName: String? = null
    }
}
