/*
 * Maps two flat models, NewHouseFlat and ComplexFlat, into the same NewHouseFlatPreviewUi, so both
 * can be shown with one preview type. Each mapper formats a price, builds either a room
 * description or a studio description with a deadline phrase, and derives a lowercased status
 * line. Each mapper also sets needShowSelect from whether the flat is active. Every piece of text
 * is resolved through the given ResourceManager.
 */
@file:JvmName("NewHouseFlatPreviewUiKt")

package com.veltario.objectsuiries.newhouseflat

import com.core.models.R
import com.core.models.data.currency.Currency
import com.core.models.data.currency.pricePattern
import com.core.models.data.currency.getFormattedPrice
import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.ObjectImageType
import com.core.models.data.filter.getDeadline
import com.core.models.data.flat.NewHouseFlat
import com.core.models.space.data.objects.toUi
import com.core.models.space.mnemonics.objects.NewBuildingStatus
import com.core.stuffs.numbers.orMax
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.lowCase
import com.veltario.glide.VeltarioImage
import com.veltario.models.data.newcomplex.address
import com.veltario.models.data.newcomplex.flat.NewHouseFlat as ComplexFlat

/**
 * The price uses priceDiscount instead of price whenever hasDiscount is set. The amount is
 * formatted and put into the currency's price pattern along with the symbol, which becomes empty
 * if it is null. Photos hold one LAYOUT image only when layout is non-null and not blank;
 * otherwise the list is empty.
 */
fun NewHouseFlat.toPreviewUi(
    currency: Currency,
    resourceManager: ResourceManager,
    isSelectObject: Boolean = false,
) = NewHouseFlatPreviewUi(
    id = id,
    price = resourceManager.getString(
        currency.pricePattern,
        currency.getFormattedPrice(if (hasDiscount) priceDiscount else price),
        currency.symbol.orEmpty()
    ),
    address = address,
    photos = listOfNotNull(layout?.takeIf { it.isNotBlank() }?.let { ObjectImage(it, ObjectImageType.LAYOUT) }),
    description = if (!isStudio) {
        // Non-studio text includes the room count. The deadline year and quarter feed both the min
        // and max bounds. hasReady is true only when both are null, so a known year with a null
        // quarter still gives hasReady false.
        resourceManager.getString(
            R.string.flat_description_with_deadline,
            rooms,
            square?.toString().orEmpty(),
            "$floor/$floors",
            getDeadline(
                resource = resourceManager,
                hasReady = deadlineYear == null && deadlineQuarter == null,
                minYear = deadlineYear.orMax(),
                minQuarter = deadlineQuarter.orMax(),
                maxYear = deadlineYear.orZero(),
                maxQuarter = deadlineQuarter.orZero(),
            ),
            "${pricePerSquareMeter}",
            currencySymbol,
        )
    } else {
        // Studio text takes the same arguments without the room count, so this string has one
        // placeholder fewer.
        resourceManager.getString(
            R.string.flat_description_studio_with_deadline,
            square?.toString().orEmpty(),
            "$floor/$floors",
            getDeadline(
                resource = resourceManager,
                hasReady = deadlineYear == null && deadlineQuarter == null,
                minYear = deadlineYear.orMax(),
                minQuarter = deadlineQuarter.orMax(),
                maxYear = deadlineYear.orZero(),
                maxQuarter = deadlineQuarter.orZero(),
            ),
            "${pricePerSquareMeter}",
            currencySymbol,
        )
    },
    detailedDescription = resourceManager.getString(
        R.string.shared_status,
        (if (isActive) {
            // The active word is lowercased and inserted into the shared status template.
            resourceManager.getString(R.string.shared_active_status)
        } else {
            // Any inactive flat is shown with the sold word, and needShowSelect below is false for
            // it.
            resourceManager.getString(R.string.flat_sold)
        }).lowCase()
    ),
    cityId = cityId?.toLong().orZero(),
    layoutUrls = listOf(VeltarioImage.createFrom(layout)),
    shouldShowButton = true,
    needShowSelect = isActive,
    isSelectObject = isSelectObject,
)

/**
 * This mapper differs from the one above. The price is rendered by its own toUi. Photos always
 * hold one LAYOUT image from photo, with no blank check. hasReady comes from genPlanLeased rather
 * than from null deadlines. The price per area uses areaPrice's own currency symbol.
 */
fun ComplexFlat.toPreviewUi(
    resourceManager: ResourceManager,
    isSelectObject: Boolean = false,
) = NewHouseFlatPreviewUi(
    id = id,
    newHouseId = newHouseId,
    price = price.toUi(resourceManager),
    address = address,
    photos = listOf(ObjectImage(photo, ObjectImageType.LAYOUT)),
    description = if (!isStudio) resourceManager.getString(
        R.string.flat_description_with_deadline,
        rooms,
        area.toString(),
        "$floor/$floors",
        getDeadline(
                resource = resourceManager,
                hasReady = genPlanLeased,
                minYear = deadlineYear.orMax(),
                minQuarter = deadlineQuarter.orMax(),
                maxYear = deadlineYear.orZero(),
                maxQuarter = deadlineQuarter.orZero(),
            ),
        "${areaPrice.value}",
        areaPrice.currency.symbol.orEmpty(),
    ) else resourceManager.getString(
        R.string.flat_description_studio_with_deadline,
        area.toString(),
        "$floor/$floors",
        getDeadline(
                resource = resourceManager,
                hasReady = genPlanLeased,
                minYear = deadlineYear.orMax(),
                minQuarter = deadlineQuarter.orMax(),
                maxYear = deadlineYear.orZero(),
                maxQuarter = deadlineQuarter.orZero(),
            ),
        "${areaPrice.value}",
        areaPrice.currency.symbol.orEmpty(),
    ),
    detailedDescription = resourceManager.getString(
        R.string.shared_status,
        (if (statusType == NewBuildingStatus.ACTIVE) {
            // Active here means statusType equals NewBuildingStatus.ACTIVE, and the same test
            // drives needShowSelect.
            resourceManager.getString(R.string.shared_active_status)
        } else {
            // Every other status maps to the sold word, not only an explicitly sold one.
            resourceManager.getString(R.string.flat_sold)
        }).lowCase()
    ),
    cityId = cityId.orZero(),
    layoutUrls = listOf(VeltarioImage.createFrom(photo)),
    shouldShowButton = true,
    needShowSelect = statusType == NewBuildingStatus.ACTIVE,
    isSelectObject = isSelectObject,
)
