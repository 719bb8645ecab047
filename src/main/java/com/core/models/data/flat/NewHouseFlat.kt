/*
 * Models one flat in a new-build house and turns it into a database entity or one of two preview
 * models for the UI. The constructor carries the listing data. toDb copies it field by field into
 * NewHouseFlatEntity and then links the specialist. toMiniPreviewUi and toPreviewUi format the
 * shown price through a ResourceManager and currency pattern, using the discounted price whenever
 * hasDiscount is set. getImage and getImages expose the layout string as a single layout-type
 * image.
 */
package com.core.models.data.flat

import com.core.models.R
import com.core.models.data.currency.Currency
import com.core.models.data.currency.getFormattedPrice
import com.core.models.data.currency.pricePattern
import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.ObjectImageType
import com.core.models.data.filter.getDeadline
import com.core.models.data.flat.list.FlatsPreviewUi
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.models.data.specialist.Specialist
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.stuffs.numbers.orMax
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.lowFirstLetter
import com.veltario.glide.VeltarioImage

import java.util.Date

/**
 * status and linkViewFromWindows have no defaults, so every caller must pass them. classType is
 * fixed to NEW_FLATS unless overridden. floors and isSelected are var, but nothing in this class
 * changes them.
 */
data class NewHouseFlat(

        override val id: Long = 0,
        val newHouseId: String = "",
        val entranceNumber: Int = 0,
        val floor: Int = 0,
        var floors: Int = 0,
        private val numberOnFloor: Int = 0,
        val price: Long = 0,
        val status: EstateStatus,
        val hasDiscount: Boolean = false,
        val priceDiscount: Long = 0,
        val rooms: String = "",
        val isStudio: Boolean = false,
        val square: Float? = null,
        val commission: String? = null,
        val isPercentCommission: Boolean? = null,
        val pricePerSquareMeter: Long = 0,
        val soldDate: Date? = null,
        val soldPrice: Long? = null,
        val layout: String? = "",
        val shareHolder: Boolean = false,
        val fromContractor: Boolean = false,
        val ceilingHeight: String? = "",
        val decoration: String? = "",
        val window: String? = "",
        private val isWanted: Boolean = false,
        val link: String? = "",
        private var isSelected: Boolean = false,
        private val isNarrow: Boolean = false,
        val isFavorite: Boolean = false,
        val isCompared: Boolean = false,
        val newcomplexName: String = "",
        val address: String = "",
        val currencySymbol: String = "",
        val cityId: String? = "",
        private val sectionName: String? = "",
        val virtualLayoutUrl: String? = "",
        val newcomplexId: Long? = 0,
        private val newHouseName: String? = null,
        val flatLink: String? = "",
        private val metroStationId: Long? = null,
        private val timeToMetro: Int? = null,
        val specialist: Specialist? = null,

        val flatNumber: String? = null,
        val isActive: Boolean = true,
        val floorPlan: VeltarioImage? = null,
        val deadlineYear: Int? = null,
        val deadlineQuarter: Int? = null,

        val linkViewFromWindows: String?,
        override val classType: EstateClass = EstateClass.NEW_FLATS,
        val useInRies: Boolean = false,
        val showOnSite: Boolean = false,
        val isApartments:Boolean = false,
) : EstateObject() {

    // Enum and image values are flattened for storage. The status is saved as its key, and
    // floorPlan is saved only as the URL for VeltarioImage.Size.AUTO, so a null floorPlan is
    // stored as a null URL.
    fun toDb(): NewHouseFlatEntity = NewHouseFlatEntity(
            id = id,
            newHouseId = newHouseId,
            entranceNumber = entranceNumber,
            floor = floor,
            floors = floors,
            numberOnFloor = numberOnFloor,
            price = price,
            status = status.key,
            hasDiscount = hasDiscount,
            priceDiscount = priceDiscount,
            rooms = rooms,
            square = square,
            isStudio = isStudio,
            commission = commission,
            isPercentCommission = isPercentCommission,
            pricePerSquareMeter = pricePerSquareMeter,
            soldDate = soldDate,
            soldPrice = soldPrice,
            layout = layout,
            shareHolder = shareHolder,
            fromContractor = fromContractor,
            ceilingHeight = ceilingHeight,
            decoration = decoration,
            window = window,
            isWanted = isWanted,
            link = link,
            isSelected = isSelected,
            isNarrow = isNarrow,
            isFavorite = isFavorite,
            newcomplexName = newcomplexName,
            address = address,
            currencySymbol = currencySymbol,
            cityId = cityId,
            sectionName = sectionName,
            virtualLayoutUrl = virtualLayoutUrl,
            newcomplexId = newcomplexId,
            newHouseName = newHouseName,
            flatLink = flatLink,
            metroStationId = metroStationId,
            timeToMetro = timeToMetro,
            flatNumber = flatNumber,
            floorPlanUrl = floorPlan?.forSize(VeltarioImage.Size.AUTO),
            isActive = isActive,
            linkViewFromWindows = linkViewFromWindows,
            useInRies = useInRies,
            showOnSite = showOnSite,
            isApartments = isApartments,
    ).also {
        // The specialist is attached after the entity is built, by setting its relation target. A
        // null specialist leaves the target null.
        it.specialist.target = specialist?.toDb()
    }

    fun toMiniPreviewUi(
            resourceManager: ResourceManager,
            currency: Currency?
    ): FlatMiniPreviewUI {
        // The discount price wins only when hasDiscount is true. For example, price 10000000 and
        // priceDiscount 9500000 with hasDiscount true shows 9500000; with hasDiscount false,
        // 10000000 is shown even if priceDiscount is nonzero.
        val flatPrice = if (hasDiscount) priceDiscount else price
        // The currency may be null here and is passed as-is to pricePattern and getFormattedPrice.
        // The symbol falls back to empty text, and a null square also becomes empty text.
        return FlatMiniPreviewUI(
                id = id,
                floor = floor,
                floors = floors,
                entrance = entranceNumber.toString(),
                price = resourceManager.getString(
                        currency.pricePattern,
                        currency.getFormattedPrice(flatPrice),
                        currency?.symbol ?: ""
                ),
                rooms = rooms,
                isStudio = isStudio,
                square = square?.toString() ?: ""
        )
    }

    // Unlike the mini preview, the currency is required and the symbol comes from this flat's
    // currencySymbol, not from the currency. The deadline gets a flag that is true only when both
    // year and quarter are null, plus each value defaulted both via orMax and via orZero.
    fun toPreviewUi(
            resource: ResourceManager,
            currency: Currency,
            isSelectVisible: Boolean
    ): FlatsPreviewUi = FlatsPreviewUi(
            id = this.id,
            minPrice = resource.getString(
                    currency.pricePattern,
                    currency.getFormattedPrice(if (this.hasDiscount) this.priceDiscount else this.price),
                    this.currencySymbol
            ),
            description = mutableListOf<String>().apply {
                // The first segment is always present: the studio label, or the room count filled
                // in from the rooms string.
                this.add(if (isStudio) resource.getString(R.string.shared_studio) else resource.getString(R.string.shared_count_rooms, rooms))
                // The apartments tag is added only for flats marked isApartments.
                if (this@NewHouseFlat.isApartments) this += resource.getString(R.string.shared_short_apartments)
                // A null square drops this segment entirely, so the description has three to five
                // parts. For example, 2 rooms, 54.3 m², floor 5 of 17, entrance 2 and not
                // apartments gives four parts joined by " • ".
                this@NewHouseFlat.square?.let { this += resource.getString(R.string.shared_square, it) }
                // The floor segment is filled with both the flat's floor and the house's floor
                // count.
                this += resource.getString(R.string.flat_preview_description_floor, floor, floors)
                // The entrance segment always comes last, with its first letter lowered before
                // joining.
                this += resource.getString(R.string.shared_entrance, entranceNumber).lowFirstLetter()
            }.joinToString(separator = " • "),
            deadline = getDeadline(
                    resource,
                    this.deadlineYear == null && this.deadlineQuarter == null,
                    this.deadlineYear.orMax(),
                    this.deadlineQuarter.orMax(),
                    this.deadlineYear.orZero(),
                    this.deadlineQuarter.orZero()
            ),
            newHouseName = this.newHouseName.orEmpty(),
            urlPicture = this.layout,
            isSelectVisible = isSelectVisible,
    )

    // Whatever is in layout, including null, is wrapped as an image of type LAYOUT.
    fun getImage() = ObjectImage(layout, ObjectImageType.LAYOUT)

    // Always a list of exactly one image, even when layout is null.
    fun getImages() = listOf(getImage())
}
