package com.veltario.models.data.shows.searchobjects

import com.core.models.data.mockup.DEFAULT_CURRENCY
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName

data class SimilarObjectResponse(
    @SerializedName("ticketId")
    private var id: Long = Long.MIN_VALUE,

    @SerializedName("photo")
    private var photo: String? = null,

    @SerializedName("price")
    private var price: Long? = null,

    @SerializedName("ticketStatus")
    private var statusId: Long = Long.MIN_VALUE,

    @SerializedName("address")
    private var address: String? = null,

    @SerializedName("objectType")
    private var typeId: Long = Long.MIN_VALUE,

    @SerializedName("numRooms")
    private var roomsCount: Int? = null,

    @SerializedName("areaLand")
    private var areaLand: Float? = null,

    @SerializedName("area")
    private var area: Float? = null,

    @SerializedName("floor")
    private var floor: Int? = null,

    @SerializedName("numFloors")
    private var numFloors: Int? = null,

    @SerializedName("realtor")
    private var specialist: SpecialistResponse? = null,
) {
    /**
     * A missing price becomes zero through orZero. For example, null becomes Price(0,
     * DEFAULT_CURRENCY), so an absent price cannot be told apart from a real zero afterwards. A
     * missing address becomes an empty string.
     */
    fun toDomain() = SimilarObject(
        id = id,
        photo = photo,
        price = Price(
            value = price.orZero(),
            currency = DEFAULT_CURRENCY,
        ),
        status = TicketStatus.get(statusId),
        address = address.orEmpty(),
        type = ObjectType.get(typeId),
        roomsCount = roomsCount,
        areaLand = areaLand,
        area = area,
        floor = floor,
        numFloors = numFloors,
        specialist = specialist?.toDomain(),
    )
}
