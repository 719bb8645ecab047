package com.core.models.space.data.objects.`object`

import com.core.models.data.currency.CommonCurrency
import com.core.models.data.currency.getByCurrencyId
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.data.objects.address.ComponentAddressResponse
import com.core.models.space.data.objects.characteristics.ObjectCharacteristics
import com.core.models.space.data.objects.`object`.feedbackshow.FeedbackShow
import com.core.models.space.data.objects.ui.SubPrice
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.Repair
import com.core.models.space.mnemonics.objects.StudioType
import com.core.models.space.mnemonics.objects.Survey
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.network.deserializers.flexibleTypes.ComplexPrimitives.StringAndBoolean
import com.core.stuffs.network.deserializers.flexibleTypes.ComplexPrimitives.StringAndLong
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.veltario.glide.VeltarioImage
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * Gson fills these private vars by reflection. The no-arg constructor runs the initializers, so a
 * missing key keeps the default shown: ids become 0 and photos and layouts become empty lists
 * rather than null.
 */
class FullObjectResponse {
    @SerializedName("id") private var id: Long = 0
    @SerializedName("status") private var status: Long = 0
    @SerializedName("isStudio") private var isStudio: Boolean? = null
    @SerializedName("urgentSale") private var urgentSale: Boolean? = null
    @SerializedName("keyInOffice") private var keyInOffice: Boolean? = null
    /**
     * ticketType is stored as a raw Long here and only becomes a TicketType inside the two mapping
     * methods.
     */
    @SerializedName("ticketType") private var ticketType: Long = 0
    /**
     * The JSON key "objectType" fills typeId, which ObjectType.get later resolves; the name
     * differs from the key.
     */
    @SerializedName("objectType") private var typeId: Long = 0
    @SerializedName("photos") private var photos: List<String> = emptyList()
    @SerializedName("layouts") private var layouts: List<String> = emptyList()
    @SerializedName("videos") private var videos: List<String>? = null
    /**
     * The JSON key "ticketObject" fills this field, and both mappers pass it on unchanged as
     * objectId.
     */
    @SerializedName("ticketObject") private var objectId: Long? = null
    @SerializedName("isFakeObject") private var isFakeObject: Boolean? = null
    @SerializedName("address") private var address: ComponentAddressResponse? = null
    @SerializedName("price") private var price: Long = 0L
    @SerializedName("oldPrice") private var oldPrice: Long? = null
    @SerializedName("rentPrice") private var rentPrice: Long? = null
    @SerializedName("soldPrice") private var soldPrice: Float? = null
    /**
     * One currency id is shared by price, oldPrice, soldPrice and rentPrice; the response has no
     * per-price currency.
     */
    @SerializedName("currencyId") private var currencyId: Long? = null
    @SerializedName("area") private var area: Float? = null
    @SerializedName("areaLand") private var areaLand: Float? = null
    @SerializedName("areaHouse") private var areaHouse: Float? = null
    @SerializedName("floor") private var floor: Int? = null
    @SerializedName("numFloors") private var numFloors: Int? = null
    @SerializedName("desc") private var description: String? = null
    @SerializedName("realtorDesc") private var realtorDescription: String? = null
    @SerializedName("selfDesc") private var selfDescription: String? = null
    /**
     * numRooms is non-null with a default of 0, so a missing key reaches Cottage, Flat and
     * FullObject as 0 rooms, not as null.
     */
    @SerializedName("numRooms") private var numRooms: Int = 0
    @SerializedName("showReviews") private var showReviews: List<ShowReviewsResponse>? = null
    @SerializedName("responsible") private var responsible: ResponsibleResponse? = null
    @SerializedName("client") private var client: ClientResponse? = null
    @SerializedName("walkingDistanceToMetro") private var walkingDistanceToMetro: Long? = null
    @SerializedName("officeId") private var officeId: Long = 0
    @SerializedName("veltarioSiteLink") private var shareLink: String? = null
    @SerializedName("createdAt") private var dateCreate: String? = null
    @SerializedName("endDate") private var dateEnd: String? = null
    @SerializedName("deferredTo") private var dateDefer: String? = null
    @SerializedName("deferringReason") private var deferringReason: TicketReason? = null
    @SerializedName("cancelReason") private var cancelReason: TicketReason? = null
    @SerializedName("inCity") private var inCity: Boolean? = null
    @SerializedName("multilevel") private var isMultilevel: Boolean? = null
    @SerializedName("areaKitchen") private var areaKitchen: Float? = null
    @SerializedName("areaLive") private var areaLive: Float? = null
    @SerializedName("areaBalcony") private var areaBalcony: Float? = null
    @SerializedName("windows") private var windows: String? = null
    @SerializedName("balcon") private var balcon: String? = null
    @SerializedName("euroKitchen") private var isEuroKitchen: Boolean? = null
    @SerializedName("housingComplexName") private var housingComplexName: String? = null
    @SerializedName("cellingHeight") private var cellingHeight: Float? = null
    @SerializedName("intercom") private var intercom: String? = null
    @SerializedName("deadlineYear") private var deadlineYear: Int? = null
    @SerializedName("wall") private var wall: String? = null
    @SerializedName("series") private var series: String? = null
    @SerializedName("exchange") private var exchange: Boolean? = null
    /**
     * keep can arrive as a string or a number. Cottage reads it as a Long and turns it into a
     * Repair, while Flat passes its string form on.
     */
    @SerializedName("keep") private var keep: FlexibleField<StringAndLong>? = null
    @SerializedName("purpose") private var purpose: String? = null
    /**
     * Flat receives this list joined into one string: ["a", null, "b"] becomes "a, b", an empty
     * list becomes "", and null stays null.
     */
    @SerializedName("parking") private var parking: List<String>? = null
    @SerializedName("realtorsWithKeys") private var realtorsWithKeys: List<RealtorsWithKeysResponse>? = null
    @SerializedName("depositDate") private var depositDate: String? = null
    @SerializedName("depositDaysCount") private var depositDaysCount: Int? = null
    /**
     * toTicketObject merges this flag and hasReadyLayout into one boolean; a null flag counts as
     * not set.
     */
    @SerializedName("hasShowOnSitePhoto") private var hasShowOnSitePhoto: Boolean? = null
    @SerializedName("hasReadyLayout") private var hasReadyLayout: Boolean? = null

    // коттедж, дом, дуплекс, таунхаус, часть дома
    @SerializedName("cadastr") private var cadastr: String? = null
    /**
     * cadastrLand is read by both the Cottage and the Commercial branch of getCharacteristics.
     */
    @SerializedName("cadastrLand") private var cadastrLand: String? = null
    @SerializedName("distanceToCenter") private var distanceToCenter: Float? = null
    /**
     * electricity can be a string or a boolean in JSON. Cottage reads it as a string and Garage
     * reads it as a boolean from the same field.
     */
    @SerializedName("electricity") private var electricity: FlexibleField<StringAndBoolean>? = null
    @SerializedName("sewerType") private var sewerType: String? = null
    @SerializedName("heating") private var heating: String? = null
    @SerializedName("line") private var line: String? = null
    /**
     * The raw survey string goes through Survey.getByMnemonic only in the Cottage branch.
     */
    @SerializedName("survey") private var survey: String? = null

    @SerializedName("gas") private var gas: String? = null
    @SerializedName("waterSupply") private var waterSupply: String? = null
    @SerializedName("unfinished") private var unfinished: Boolean? = null
    @SerializedName("inOwnership") private var inOwnership: Boolean? = null
    /**
     * yearConstruct feeds both the Cottage and the Garage characteristics.
     */
    @SerializedName("yearConstruct") private var yearConstruct: Long? = null

    // коммерения - офис, ПСН, помещение,
    @SerializedName("location") private var location: String? = null
    /**
     * The JSON key "numEntrances" fills entranceCount, which only the Commercial branch reads.
     */
    @SerializedName("numEntrances") private var entranceCount: Int? = null
    @SerializedName("electricPower") private var electricPower: Float? = null
    @SerializedName("renter") private var renter: Boolean? = null

    // гараж, машиноместо
    @SerializedName("height") private var height: Float? = null
    @SerializedName("width") private var width: Float? = null
    @SerializedName("length") private var length: Float? = null
    @SerializedName("ventilation") private var ventilation: Boolean? = null
    @SerializedName("hourSecurity") private var hourSecurity: Boolean? = null

    @SerializedName("metro") private var metro: List<Any>? = null

    // характеристики по классу объекта, всё прочее считается квартирой
    private fun getCharacteristics(
        objectType: ObjectType,
        ticketType: TicketType,
        price: Price
    ): ObjectCharacteristics {
        // The when expression picks the characteristics variant from the object class. Only
        // COTTAGES, OFFICES and GARAGES have their own branch, and every other class falls through
        // to Flat.
        return when (objectType.objectClass) {
            ObjectClass.COTTAGES -> {
                // Cottage takes objectType first and ticketType third. Its argument order differs
                // from the other variants, so it has to be checked against the constructor when it
                // is edited.
                ObjectCharacteristics.Cottage(
                    objectType,
                    price,
                    ticketType,
                    numRooms,
                    numFloors,
                    areaLand,
                    areaHouse,
                    gas,
                    heating,
                    electricity?.value?.getAsString(),
                    waterSupply,
                    sewerType,
                    distanceToCenter,
                    cadastr,
                    cadastrLand,
                    Survey.getByMnemonic(survey),
                    studioType,
                    wall,
                    isFakeObject,
                    keep?.value?.getAsLong()?.let { Repair.get(it) },
                    unfinished,
                    inOwnership,
                    yearConstruct,
                    purpose
                )
            }
            // Commercial receives ticketType, price and objectType in that order, and it is the
            // only variant that gets electricPower and renter.
            ObjectClass.OFFICES -> {
                ObjectCharacteristics.Commercial(
                    ticketType,
                    price,
                    objectType,
                    area,
                    cellingHeight,
                    floor,
                    numFloors,
                    deadlineYear,
                    location,
                    purpose,
                    line,
                    entranceCount,
                    wall,
                    isFakeObject,
                    renter,
                    electricPower,
                    cadastrLand
                )
            }
            // Garage is built without an objectType, so the variant alone cannot tell a garage
            // from a parking space.
            ObjectClass.GARAGES -> {
                ObjectCharacteristics.Garage(
                    ticketType,
                    price,
                    floor,
                    numFloors,
                    deadlineYear,
                    area,
                    width,
                    height,
                    length,
                    wall,
                    isFakeObject,
                    yearConstruct,
                    electricity?.value?.getAsBoolean(),
                    ventilation,
                    hourSecurity
                )
            }
            else -> {
                // Flat gets isMultilevel with null turned into false by orFalse, plus two literal
                // false arguments in fixed positions. The positional order must stay aligned with
                // the constructor.
                ObjectCharacteristics.Flat(
                    ticketType,
                    numRooms,
                    isMultilevel.orFalse(),
                    area,
                    areaKitchen,
                    areaLive,
                    areaBalcony,
                    cellingHeight,
                    floor,
                    numFloors,
                    windows,
                    balcon,
                    studioType,
                    false,
                    deadlineYear,
                    housingComplexName,
                    intercom,
                    false,
                    price,
                    wall,
                    isFakeObject,
                    keep?.value?.getAsString(),
                    series,
                    parking?.filterNotNull()?.joinToString(", "),
                    urgentSale,
                    exchange
                )
            }
        }
    }

    /**
     * The property is recomputed on every read. isStudio takes priority over isEuroKitchen: if
     * both are true the result is STUDIO, if only euroKitchen is true the result is
     * KITCHEN_LIVING, and if both are null the result is SIMPLE.
     */
    private val studioType: StudioType
        get() {
            // Both Cottage and Flat read this value, so a change to the priority order affects
            // both variants.
            return when {
                isStudio.orFalse() -> StudioType.STUDIO
                isEuroKitchen.orFalse() -> StudioType.KITCHEN_LIVING
                else -> StudioType.SIMPLE
            }
        }

    fun toTicketObject(currencies: List<CommonCurrency>): TicketObject {
        return TicketObject(
            id,
            TicketStatus.get(status),
            TicketType.get(ticketType),
            officeId,
            ObjectType.get(typeId),
            price = Price(price, currencies.getByCurrencyId(currencyId)),
            oldPrice = oldPrice?.let { Price(it, currencies.getByCurrencyId(currencyId)) },
            photos = photos.map { VeltarioImage.createFrom(it) },
            layouts = layouts.map { VeltarioImage.createFrom(it) },
            address = address?.toDomain(inCity),
            landSquare = areaLand,
            houseSquare = areaHouse,
            isStudio = isStudio ?: false,
            urgentSale = urgentSale.orFalse(),
            responsible = responsible?.toDomain(),
            hasSitePhotosOrReadyLayouts = hasShowOnSitePhoto == true || hasReadyLayout == true,
            objectId = objectId,
            objectDescription = description,
            square = null,
            floorNumber = null,
            floorsCount = null,
            width = null,
            height = null,
            length = null,
            roomsCount = null,
            characteristics = null
        )
    }

    /**
     * Resolves the object type and ticket type once and reuses them for the status, the SubPrice
     * and the characteristics. It then fills the FullObject constructor positionally, so adding a
     * field means matching the constructor's order exactly.
     */
    fun toDomain(currencies: List<CommonCurrency>): FullObject {
        // This local val shadows the price field. After this line, "price" refers to the wrapped
        // Price, and that is what SubPrice and getCharacteristics receive.
        val price = Price(price, currencies.getByCurrencyId(currencyId))
        val oldPrice = oldPrice?.let { Price(it, currencies.getByCurrencyId(currencyId)) }
        // A null soldPrice stays null, and a present one is truncated toward zero before its
        // currency is attached.
        val soldPrice =
            soldPrice?.toLong()?.let { Price(it, currencies.getByCurrencyId(currencyId)) }
        val rentPrice = rentPrice?.let { Price(it, currencies.getByCurrencyId(currencyId)) }
        val type = ObjectType.get(typeId)
        // This local ticketType shadows the raw Long field. The TicketStatus.get calls below
        // receive the resolved enum, not the number.
        val ticketType = TicketType.get(ticketType)
        return FullObject(
            id,
            TicketStatus.get(status, ticketType),
            type,
            officeId,
            price,
            SubPrice(
                TicketStatus.get(status, ticketType),
                ticketType,
                price,
                oldPrice,
                soldPrice,
                rentPrice
            ),
            photos.map { VeltarioImage.createFrom(it) },
            layouts.map { VeltarioImage.createFrom(it) },
            videos.orEmpty(),
            showReviews?.map(ShowReviewsResponse::toDomain).orEmpty(),
            address?.toDomain(inCity),
            dateCreate?.convertBySDF("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeZone.getTimeZone("UTC")),
            dateDefer?.convertBySDF("yyyy-MM-dd'T'HH:mm:ss"),
            dateEnd?.convertBySDF("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
            area,
            areaLand,
            areaHouse,
            floor,
            numFloors,
            description,
            realtorDescription,
            selfDescription,
            numRooms,
            ticketType,
            address?.metroStations,
            walkingDistanceToMetro,
            shareLink,
            getCharacteristics(type, ticketType, price),
            responsible?.toDomain(),
            client?.toDomain(),
            objectId,
            deferringReason?.toDomain(),
            cancelReason?.toDomain(),
            depositDate?.convertBySDF("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
            urgentSale.orFalse(),
            depositDaysCount,
            keyInOffice,
            realtorsWithKeys?.mapNotNull(RealtorsWithKeysResponse::toDomain).orEmpty()
        )
    }

    /**
     * Maps the "client" sub-object to a ClientResponsible. A missing id defaults to 0.
     */
    class ClientResponse {
        @SerializedName("id") private var id: Long = 0
        @SerializedName("fullName") private var fullName: String? = null
        @SerializedName("hasPhone") private var hasPhone: Boolean? = null

        fun toDomain() = ClientResponsible(id, fullName, hasPhone)

        /**
         * Two responses are equal when id, fullName and hasPhone all match. Identity is checked
         * first as a shortcut.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClientResponse) return false

            if (id != other.id) return false
            if (fullName != other.fullName) return false
            if (hasPhone != other.hasPhone) return false

            return true
        }

        /**
         * Uses the same three fields as equals and folds them with a multiplier of 31, with 0
         * standing in for a null field. Objects that are equal therefore always hash alike.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (fullName?.hashCode() ?: 0)
            result = 31 * result + (hasPhone?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ClientResponse(id=$id, fullName=$fullName, hasPhone=$hasPhone)"
        }
    }

    class ResponsibleResponse {
        @SerializedName("id") private var id: Long = 0
        @SerializedName("fullName") private var fullName: String? = null
        @SerializedName("photo") private var photo: String? = null
        @SerializedName("position") private var position: String? = null
        @SerializedName("managerId") private var managerId: Long? = null

        fun toDomain() = FullObjectResponsible(id, fullName, photo, position, managerId)

        /**
         * Compares all five fields, so two responsible entries with the same id but different
         * photos are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResponsibleResponse) return false

            if (id != other.id) return false
            if (fullName != other.fullName) return false
            if (photo != other.photo) return false
            if (position != other.position) return false
            if (managerId != other.managerId) return false

            return true
        }

        /**
         * Built from the same five fields as equals, in the same order, with 0 used for each null.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (fullName?.hashCode() ?: 0)
            result = 31 * result + (photo?.hashCode() ?: 0)
            result = 31 * result + (position?.hashCode() ?: 0)
            result = 31 * result + (managerId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ResponsibleResponse(id=$id, fullName=$fullName, photo=$photo, position=$position, managerId=$managerId)"
        }
    }

    class ShowReviewsResponse {
        /**
         * The JSON key "showId" fills id, stored as an Int rather than a Long like the other ids
         * in this response.
         */
        @SerializedName("showId") private var id: Int = 0
        @SerializedName("user") private lateinit var user: UserShowReviewsResponse
        @SerializedName("review") private var review: String? = null
        @SerializedName("createdAt") private lateinit var createdAt: String

        /**
         * Flattens the nested user into two arguments and parses createdAt as UTC. A null review
         * text becomes an empty string.
         */
        fun toDomain() = FeedbackShow(
            id,
            user.fullName,
            user.photo,
            createdAt.convertBySDF("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeZone.getTimeZone("UTC")),
            review.orEmpty()
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowReviewsResponse) return false

            if (id != other.id) return false
            if (user != other.user) return false
            if (review != other.review) return false
            if (createdAt != other.createdAt) return false

            return true
        }

        override fun hashCode(): Int {
            // The Int id seeds the hash directly, with no hashCode call, because it is already an
            // Int.
            var result = id
            result = 31 * result + user.hashCode()
            result = 31 * result + (review?.hashCode() ?: 0)
            result = 31 * result + createdAt.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShowReviewsResponse(id=$id, user=$user, review=$review, createdAt=$createdAt)"
        }
    }

    class UserShowReviewsResponse {
        @SerializedName("fullName") lateinit var fullName: String
            private set
        @SerializedName("photo") var photo: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserShowReviewsResponse) return false
            if (fullName != other.fullName) return false
            if (photo != other.photo) return false

            return true
        }

        /**
         * fullName is lateinit and hashed without a null check, so it has to be initialized before
         * this is called.
         */
        override fun hashCode(): Int {
            var result = fullName.hashCode()
            result = 31 * result + (photo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "UserShowReviewsResponse(fullName=$fullName, photo=$photo)"
        }
    }

    /**
     * The same shape is used for both deferringReason and cancelReason, and each maps to a Reason
     * holding its id and title.
     */
    class TicketReason {
        @SerializedName("id") private var id: Long = 0
        @SerializedName("title") private var title: String? = null

        fun toDomain() = Reason(id, title)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TicketReason) return false

            if (id != other.id) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TicketReason(id=$id, title=$title)"
        }
    }

    /**
     * One realtor who holds keys to the object, taken from the "realtorsWithKeys" list.
     */
    class RealtorsWithKeysResponse {
        @SerializedName("id") private var id: Long = 0
        @SerializedName("fullName") private var fullName: String? = null

        /**
         * Returns null when fullName is missing, so the caller's mapNotNull drops the entry. An id
         * with no name never reaches the domain list.
         */
        fun toDomain(): RealtorWithKey? {
            return fullName?.let { RealtorWithKey(id, it) }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RealtorsWithKeysResponse) return false

            if (id != other.id) return false
            if (fullName != other.fullName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (fullName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RealtorsWithKeysResponse(id=$id, fullName=$fullName)"
        }
    }
}
