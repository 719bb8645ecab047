package com.quararo.ticketsries.dataspace.compilation

import com.core.models.data.mockup.DEFAULT_CURRENCY
import com.core.models.space.data.address.AddressResponse
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.NewBuildingStatus
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.numbers.orZero
import com.veltario.glide.VeltarioImage
import com.veltario.models.data.newcomplex.flat.DeadlineResponse
import com.veltario.models.data.newcomplex.flat.NewHouseFlat
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these vars by reflection, so a key missing from the JSON leaves even a non-null
 * Kotlin type such as type or objectId at its JVM default instead of failing; housingComplexId and
 * housingComplexName land in newcomplexId and newcomplexName.
 */
data class AllObjectsBySelectionResponse(
    @SerializedName("objectId")
    private var objectId: Long,
    @SerializedName("ticketId")
    private var ticketId: Long?,
    @SerializedName("ticketType")
    private var ticketType: Long?,
    @SerializedName("type")
    private var type: String,
    @SerializedName("address")
    private var address: AddressResponse?,
    @SerializedName("objectType")
    private var objectType: Long,
    @SerializedName("photos")
    private var photoUrls: List<String>?,
    @SerializedName("layouts")
    private var layouts: List<String>?,
    @SerializedName("numRooms")
    private var numRooms: Int?,
    @SerializedName("floor")
    private var floor: Int?,
    @SerializedName("numFloors")
    private var numFloors: Int?,
    @SerializedName("areaPrice")
    private var areaPrice: Long?,
    @SerializedName("isStudio")
    private var isStudio: Boolean?,
    @SerializedName("status")
    private var status: Long?,
    @SerializedName("generalPlanId")
    private var generalPlanId: Long?,
    @SerializedName("newBuildingStatus")
    private var newBuildingStatus: Long?,
    @SerializedName("endDate")
    private var endDate: String?,
    @SerializedName("price")
    private var price: Long?,
    @SerializedName("yearConstruct")
    private var yearConstruct: Long?,
    @SerializedName("isApartments")
    private var isApartments: Boolean?,
    @SerializedName("genPlanLeased")
    private var genPlanLeased: Boolean?,
    @SerializedName("deadline")
    private var deadline: DeadlineResponse?,
    @SerializedName("housingComplexId")
    private var newcomplexId: Long?,
    @SerializedName("housingComplexName")
    private var newcomplexName: String?,
    @SerializedName("area")
    private var area: Float?,
    @SerializedName("areaHouse")
    private var areaHouse: Float?,
    @SerializedName("areaLand")
    private var areaLand: Float?,
    @SerializedName("height")
    private var height: Float?,
    @SerializedName("width")
    private var width: Float?,
    @SerializedName("length")
    private var length: Float?,
) {

    companion object

    // The comparison is exact and case-sensitive, so "Object", a null type or any other string all
    // take the NewHouseFlat branch.
    fun toDomain() : EstateObject = if (type == "object") {
        // Two fallbacks are needed because a missing status and a status code that
        // TicketStatus.get does not recognise (it returns null) must both end as NO_STATUS.
        val ticketStatus = status?.let { TicketStatus.get(it) ?: TicketStatus.NO_STATUS } ?: TicketStatus.NO_STATUS

        // layouts is passed as an empty list here even though getPhotos may already have turned
        // the layout URLs into photos when photoUrls is null.
        TicketObject(

            id = ticketId.orZero(),
            status = ticketStatus,
            ticketType = ticketType?.let {
                // A missing or unrecognised ticket type code becomes SELL.
                TicketType.get(it) ?: TicketType.SELL
            } ?: TicketType.SELL,
            type = ObjectType.get(objectType),
            price = Price(price.orZero(), DEFAULT_CURRENCY),
            oldPrice = null,
            photos = getPhotos(),
            layouts = emptyList(),
            address = address?.toDomain(),
            square = area,
            landSquare = areaLand,
            houseSquare = areaHouse,
            floorNumber = floor,
            floorsCount = numFloors,
            objectId = objectId,
            width = width,
            height = height,
            length = length,
            roomsCount = numRooms,
            isStudio = isStudio ?: false,
            urgentSale = false,
            characteristics = null,
            responsible = null,
            objectDescription = null,

        )
    } else {
        NewHouseFlat(
            id = objectId,
            rooms = numRooms.orZero(),
            newComplexId = newcomplexId.orZero(),
            newComplexName = newcomplexName.orEmpty(),
            newHouseId = generalPlanId.orZero(),
            newHouseName = "",
            city = address?.cityName,
            cityId = address?.cityId,
            district = address?.cityDistrictName,
            street = address?.streetName,
            streetId = address?.streetId,
            price = Price(price.orZero(), DEFAULT_CURRENCY),
            areaPrice = Price(areaPrice.orZero(), DEFAULT_CURRENCY),
            deadlineYear = deadline?.year,
            deadlineQuarter = deadline?.quarter,
            floor = floor.orZero(),
            floors = numFloors.orZero(),
            cellingHeight = height,
            isApartments = isApartments ?: false,
            isStudio = isStudio ?: false,
            entranceNumber = 0,
            area = area.orZero(),
            photo = layouts?.firstOrNull(),
            genPlanLeased = genPlanLeased ?: false,
            statusType = newBuildingStatus?.let { NewBuildingStatus.get(it) },
        )
    }

    // The layouts are used only when photoUrls is null, not when it is empty: photoUrls = [] with
    // layouts = ["a"] yields no images, while photoUrls = null with the same layouts yields one.
    private fun getPhotos(): List<VeltarioImage> =
        (photoUrls ?: layouts)?.map { VeltarioImage.createFrom(it) } ?: emptyList()
}
