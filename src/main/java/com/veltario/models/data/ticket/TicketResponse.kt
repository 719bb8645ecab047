package com.veltario.models.data.ticket

import com.core.models.space.data.address.Address
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.ticket.client.Client
import com.google.gson.annotations.SerializedName

/**
 * Every property has an initializer, so the class has a no-argument constructor, and a key missing
 * from the JSON keeps its default, for example false for the flags.
 */
class TicketResponse {
    @SerializedName("id")
    private var id: Long = 0
    @SerializedName("status")
    private var status: Long = 0
    @SerializedName("type")
    private var type: Long = 0
    @SerializedName("title")
    private var ticketName: String? = null
    @SerializedName("clientFio")
    private var clientFio: String? = null
    /**
     * Phones and emails arrive as lists and go to the Client unchanged, null included.
     */
    @SerializedName("clientPhone")
    private var clientPhone: List<String>? = null
    @SerializedName("clientEmail")
    private var clientEmail: List<String>? = null
    @SerializedName("createdAt")
    private var dateCreated: String? = null
    @SerializedName("deferredTo")
    private var deferredTo: String? = null
    @SerializedName("canceledAt")
    private var canceledAt: String? = null
    @SerializedName("address")
    private var address: AddressResponse? = null
    @SerializedName("objectId")
    private var objectId: Long? = null
    @SerializedName("isFavorite")
    private var isFavorite: Boolean = false
    /**
     * Unlike isParent, a null value here reaches the Ticket as null.
     */
    @SerializedName("notificationOfRegionalTicket")
    private var notificationOfRegionalTicket: Boolean? = null
    @SerializedName("isSelectionsExist")
    private var isSelectionsExist: Boolean = false
    @SerializedName("isShowsExist")
    private var isShowsExist: Boolean = false
    @SerializedName("isSourceCompany")
    private var isSourceCompany: Boolean = false
    @SerializedName("isParent")
    private var isParent: Boolean? = null
    @SerializedName("isRegional")
    private var isRegional: Boolean = false
    @SerializedName("regionalCity")
    private var regionalCity: String? = null

    data class AddressResponse(
        @SerializedName("id")
        private var id: Long = 0,
        @SerializedName("value")
        private var value: String,
        @SerializedName("land")
        private var land: String? = null,
        @SerializedName("house")
        private var house: String? = null,
        @SerializedName("flat")
        private var flat: String? = null,
        @SerializedName("entrance")
        private var entrance: Long? = null,
        @SerializedName("cityId")
        private var cityId: Long? = null,
        @SerializedName("cityName")
        private var cityName: String? = null,
        @SerializedName("streetId")
        private var streetId: Long? = null,
        @SerializedName("streetName")
        private var streetName: String? = null,
        @SerializedName("districtId")
        private var districtId: Long? = null,
        @SerializedName("districtName")
        private var districtName: String? = null
    ) {
        /**
         * Builds an Address from the id and the address parts; districtId and districtName fill
         * the city district fields, and coordinates are always null.
         */
        fun toDomain() = Address(
            id = id,
            cityId = cityId,
            cityName = cityName,
            cityDistrictId = districtId,
            cityDistrictName = districtName,
            streetId = streetId,
            streetName = streetName,
            house = house,
            land = land,
            flat = flat,
            entrance = entrance,
            coordinates = null
        )
    }

    /**
     * Builds the domain Ticket field by field. convertBySDF is called on createdAt with no null
     * check, while deferredTo and canceledAt are parsed only when present and otherwise stay null.
     * TicketType.get(type) is called twice, once for the type field and once as the second
     * argument of TicketStatus.get.
     */
    fun toDomain(): Ticket {
        return Ticket(
            id = id,
            client = Client(
                fio = clientFio,
                phone = clientPhone,
                email = clientEmail
            ),
            ticketName = ticketName,
            dateCreated = dateCreated.convertBySDF("yyyy-MM-dd"),
            delayDate = deferredTo?.convertBySDF("yyyy-MM-dd"),
            cancelDate = canceledAt?.convertBySDF("yyyy-MM-dd"),
            status = TicketStatus.get(status, TicketType.get(type)),
            type = TicketType.get(type),
            isFavorite = isFavorite,
            address = address?.toDomain(),
            objectId = objectId,
            isRegional = isRegional,
            isParent = isParent ?: false,
            regionalCity = regionalCity,
            notificationOfRegionalTicket = notificationOfRegionalTicket,
            isShowsExist = isShowsExist,
            isSelectionsExist = isSelectionsExist,
            isSourceCompany = isSourceCompany
        )
    }
}
