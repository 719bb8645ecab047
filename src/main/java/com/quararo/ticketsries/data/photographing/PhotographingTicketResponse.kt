package com.quararo.ticketsries.data.photographing

import androidx.annotation.Keep
import com.core.models.data.common.FIO
import com.core.models.data.coordinates.LatLng
import com.core.models.data.ticket.ries.photographing.PhotographingTicketClient
import com.core.models.data.ticket.ries.photographing.PhotographingTicketEstate
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateType
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.toBoolean
import com.core.stuffs.string.lowCase
import com.quararo.ticketsries.data.ticket.TicketResponse
import com.google.gson.annotations.SerializedName

@Keep
class PhotographingTicketResponse {

    @SerializedName("ticket_id")
    private var id: Long = 0L

    @SerializedName("lastAction")
    private var lastAction: PhotographingDateTimeResponse? = null

    @SerializedName("estate_type")
    private var estateType: String? = null

    @Keep
    class PhotographingTicketClientResponse {

        @SerializedName("first_name")
        private var firstName: String? = null

        @SerializedName("last_name")
        private var lastName: String? = null

        @SerializedName("middle_name")
        private var patronymic: String? = null

        @SerializedName("phones")
        private var phones: List<PhoneResponse> = emptyList()

        @Keep
        class PhoneResponse {
            var uuid: String = ""
        }

        /**
         * A null first name becomes an empty string, while last name and patronymic stay nullable;
         * phones are reduced to their uuids in the same order.
         */
        fun toDomain(): PhotographingTicketClient =
            PhotographingTicketClient(
                fio = FIO(firstName.orEmpty(), lastName, patronymic),
                phonesUuid = phones.map { it.uuid }
            )
    }

    @SerializedName("client")
    private var client: PhotographingTicketClientResponse? = null

    @Keep
    class PhotographingTicketEstateResponse {
        @SerializedName("id")
        private var id: Long = 0L

        @SerializedName("city")
        private var cityName: String? = null

        @SerializedName("district")
        private var districtName: String? = null

        @SerializedName("street")
        private var streetName: String? = null

        @SerializedName("house")
        private var houseName: String? = null

        @SerializedName("apartment_num")
        private var apartmentNumber: String? = null

        @SerializedName("floor_num")
        private var floorNumber: String? = null

        @SerializedName("gp")
        private var gpName: String? = null

        @SerializedName("class")
        private var estateClass: String? = null

        @SerializedName("trakt")
        private var tract: String? = null

        @SerializedName("keys_in_office")
        private var keysInOffice: String? = null

        /**
         * Arrives as an Int flag, unlike keys_in_office and studio_type, which are "yes"/"no" text
         * parsed by toBooleanOrNull.
         */
        @SerializedName("is_free")
        private var isFreeForLiving: Int? = null

        @SerializedName("type")
        private var type: String? = null

        @SerializedName("area")
        private var area: String? = null

        @SerializedName("rooms_count")
        private var roomsCount: String? = null

        @SerializedName("area_land")
        private var areaLand: String? = null

        @SerializedName("studio_type")
        private var isStudio: String? = null

        @SerializedName("lat")
        private var latitude: String? = null

        @SerializedName("lon")
        private var longitude: String? = null

        @SerializedName("porch")
        private var porch: String? = null

        @SerializedName("user_id")
        var specialistId: Long? = null

        /**
         * The "timephotoallowed" value is used twice: as the estate comment and as the ticket's
         * commentFromRealtor, and both drop it when empty.
         */
        @SerializedName("timephotoallowed")
        var comment: String? = null

        /**
         * The estate class comes first from this estate's "class", then from ec, then FLATS. For
         * example, if "class" is absent and ec is null, the result is FLATS. Numeric strings go
         * through toIntOrNull or toFloatOrNull, so malformed values become null instead of
         * throwing. coordinates are set only when both lat and lon parse: lat "55.7" with lon ""
         * gives null. isStudio falls back to false when studio_type is absent or is neither yes
         * nor no.
         */
        fun toDomain(ec: EstateClass?): PhotographingTicketEstate =
            PhotographingTicketEstate(
                id = id,
                cityName = cityName,
                districtName = districtName,
                streetName = streetName,
                houseName = houseName,
                apartmentNumber = apartmentNumber,
                floorNumber = floorNumber?.toIntOrNull(),
                gpName = gpName,
                estateClass = estateClass?.let { EstateClass[it] } ?: ec ?: EstateClass.FLATS,
                tractName = tract,
                keysInOffice = keysInOffice?.toBooleanOrNull(),
                isFreeForLiving = isFreeForLiving?.toBoolean(),
                comment = comment.takeUnless { it.isNullOrEmpty() },
                type = type?.let { EstateType[it] },
                area = area?.toFloatOrNull(),
                roomsCount = roomsCount?.toIntOrNull(),
                areaLand = areaLand?.toFloatOrNull(),
                isStudio = isStudio?.toBooleanOrNull() ?: false,
                coordinates = latitude?.toFloatOrNull()?.let { lat -> longitude?.toFloatOrNull()?.let { lon -> LatLng(lat, lon) } },
                porch = porch,
            )
    }

    @SerializedName("estate")
    private var estate: PhotographingTicketEstateResponse? = null

    @Keep
    class PhotographingProfessionalResponse {
        @SerializedName("call_client")
        var isNeedToCallClient: Int? = null

        @SerializedName("call_rieltor")
        var isNeedToCallRealtor: Int? = null

        @SerializedName("call_lodgers")
        var isNeedToCallLodgers: Int? = null
    }

    @SerializedName("photosProfessional")
    private var photosProfessional: PhotographingProfessionalResponse? = null

    @SerializedName("parent_id")
    private var parentId: Long? = null

    @SerializedName("notes")
    private var notes: List<TicketResponse.NoteResponse>? = null

    @Keep
    class PhotographingDateTimeResponse {
        @SerializedName("started")
        var datetime: String? = null
    }

    /**
     * A parent_id of 0 is treated the same as an absent one. dateTime is parsed from
     * lastAction.started with the SDF pattern, and a null notes list becomes an empty list.
     */
    fun toDomain(): PhotographingTicket {
        return PhotographingTicket(
            id = id,
            parentId = parentId.takeUnless { it == 0L },
            client = client?.toDomain(),
            estate = estate?.toDomain(
                ec = estateType?.let { EstateClass[it] }
            ),
            dateTime = lastAction?.datetime?.convertBySDF(SDF),
            specialistId = estate?.specialistId,
            isNeedToCallClient = photosProfessional?.isNeedToCallClient?.toBoolean() ?: false,
            isNeedToCallLodgers = photosProfessional?.isNeedToCallLodgers?.toBoolean() ?: false,
            isNeedToCallRealtor = photosProfessional?.isNeedToCallRealtor?.toBoolean() ?: false,
            notes = notes?.map { it.toDomain() } ?: emptyList(),
            commentFromRealtor = estate?.comment.takeIf { it.isNullOrEmpty().not() },
            status = null,
            isSuccessfullyClosed = null
        )
    }

    companion object {
        /**
         * The pattern for lastAction.started, with minute precision and no seconds.
         */
        const val SDF = "yyyy-MM-dd HH:mm"
    }

}

/**
 * Matches the lowCase form of the value against "yes" and "no"; any other text, including an empty
 * string, gives null.
 */
@Keep
private fun String.toBooleanOrNull(): Boolean? =
    when (lowCase()) {
        "yes" -> true
        "no" -> false
        else -> null
    }
