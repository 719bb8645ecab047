package com.core.models.space.data.objects

import com.core.models.data.currency.CurrencySpace
import com.core.models.data.currency.getByCurrencyId
import com.core.models.space.data.address.Address
import com.core.models.space.data.address.AddressResponse
import com.core.models.space.data.objects.`object`.FullObjectResponsible
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.numbers.orZero
import com.veltario.glide.VeltarioImage
import com.google.gson.annotations.SerializedName

class TicketObjectResponse {
    /**
     * Gson sets these fields by reflection after the no-argument constructor runs, so a key absent
     * from the JSON keeps its default: 0 for the id and the three codes, null for everything else.
     */
    @SerializedName("id")
    private val id: Long = 0

    @SerializedName("status")
    private val status: Long = 0

    @SerializedName("objectType")
    private val type: Long = 0

    @SerializedName("ticketType")
    private val ticketType: Long = 0

    @SerializedName("photosWithWatermark")
    private val photosWithWatermark: List<PhotosWithWatermark>? = null

    @SerializedName("price")
    private val price: Long? = null

    @SerializedName("oldPrice")
    private val oldPrice: Long? = null

    @SerializedName("currencyId")
    private val currencyId: Long? = null

    @SerializedName("address")
    private val address: AddressResponse? = null

    @SerializedName("photos")
    private val photoUrls: List<String>? = null

    @SerializedName("layouts")
    private val layoutUrls: List<String>? = null

    @SerializedName("area")
    private val area: Float? = null

    @SerializedName("areaLand")
    private val areaLand: Float? = null

    @SerializedName("areaHouse")
    private val areaHouse: Float? = null

    @SerializedName("floor")
    private val floor: Int? = null

    @SerializedName("numFloors")
    private val numFloors: Int? = null

    @SerializedName("objectId")
    private val objectId: Long? = null

    @SerializedName("width")
    private val width: Float? = null

    @SerializedName("height")
    private val height: Float? = null

    @SerializedName("length")
    private val length: Float? = null

    @SerializedName("numRooms")
    private val numRooms: Int? = null

    @SerializedName("isStudio")
    private val isStudio: Boolean? = null

    @SerializedName("responsible")
    private val responsible: ResponsibleResponse? = null

    /**
     * The JSON key charsShort fills description, which becomes objectDescription, while the key
     * desc fills estateDescription; the mapping follows SerializedName, not the field names.
     */
    @SerializedName("charsShort")
    private val description: String? = null

    @SerializedName("desc")
    private val estateDescription: String? = null

    /**
     * One entry of the photosWithWatermark list, of which only id and showOnSite are read;
     * getShowOnSitePhotosIds keeps the ids of entries whose flag is true.
     */
    class PhotosWithWatermark {
        @SerializedName("id")
        val id: Long = 0

        @SerializedName("showOnSite")
        val showOnSite = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PhotosWithWatermark) return false

            if (id != other.id) return false
            if (showOnSite != other.showOnSite) return false

            return true
        }

        /**
         * Folds the same two fields that equals compares, so equal entries hash alike; for
         * example, id 5 with showOnSite true gives 31 * 5 + 1 = 156.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (if (showOnSite) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "PhotosWithWatermark(id=$id, showOnSite=$showOnSite)"
        }
    }

    /**
     * A missing price is passed through orZero, so a Price is always built, while a missing
     * oldPrice leaves oldPrice null. A null isStudio becomes false, urgentSale is always false and
     * characteristics is always null.
     */
    fun toDomain(currencies: List<CurrencySpace>): TicketObject {
        return TicketObject(
            id = id,
            status = TicketStatus[status],
            type = ObjectType[type],
            ticketType = TicketType[ticketType],
            price = Price(
                value = price.orZero(),
                currency = currencies.getByCurrencyId(currencyId)
            ),
            oldPrice = oldPrice?.let {
                // Uses the same currencyId as the main price, so both prices carry the same
                // currency.
                Price(
                    value = it,
                    currency = currencies.getByCurrencyId(currencyId)
                )
            },
            address = address?.toDomain(),
            showOnSitePhotosIds = getShowOnSitePhotosIds(),
            photos = getPhotos(),
            layouts = getLayouts(),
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
            responsible = responsible?.toDomain(),
            objectDescription = description,
            estateDescription = estateDescription,
        )
    }

    /**
     * A missing list becomes empty, so callers never get null. Each URL becomes one VeltarioImage, in
     * the same order.
     */
    private fun getPhotos(): List<VeltarioImage> =
        photoUrls?.map { VeltarioImage.createFrom(it) }.orEmpty()

    /**
     * Same mapping as getPhotos, applied to the layouts key.
     */
    private fun getLayouts(): List<VeltarioImage> =
        layoutUrls?.map { VeltarioImage.createFrom(it) }.orEmpty()

    /**
     * Unlike getPhotos, this returns null when the key is absent and an empty list only when no
     * entry is flagged; for example, entries (1, true) and (2, false) give [1].
     */
    private fun getShowOnSitePhotosIds(): List<Long>? =
        photosWithWatermark?.filter { it.showOnSite }?.map { it.id }

    /**
     * The responsible person nested in the ticket, with the same Gson defaults as the outer class:
     * id 0, and the strings null.
     */
    class ResponsibleResponse {
        @SerializedName("id")
        private val id: Long = 0

        @SerializedName("fullName")
        private val fullName: String? = null

        @SerializedName("photo")
        private val photo: String? = null

        @SerializedName("position")
        private val position: String? = null

        /**
         * The fifth argument to FullObjectResponsible is positional and always null here.
         */
        fun toDomain(): FullObjectResponsible =
            FullObjectResponsible(
                id = id,
                fullName = fullName,
                photo = photo,
                position = position,
                null,
            )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResponsibleResponse) return false

            if (id != other.id) return false
            if (fullName != other.fullName) return false
            if (photo != other.photo) return false
            if (position != other.position) return false

            return true
        }

        /**
         * Folds id and then the three strings, counting a null string as 0, to match the fields
         * equals compares; id 1 with all strings null gives ((31 * 1) * 31) * 31 = 29791.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (fullName?.hashCode() ?: 0)
            result = 31 * result + (photo?.hashCode() ?: 0)
            result = 31 * result + (position?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ResponsibleResponse(id=$id, fullName=$fullName, photo=$photo, position=$position)"
        }
    }
}
