/*
 * Maps three sources onto the same EstatePreviewUi card: the old Estate, a ticket's TicketObject
 * and a show's SimilarObject. Only the Estate mapping formats prices itself, through the
 * currency's pattern; the other two use their price's own toUi text. Each mapping puts photos
 * before layouts. Fields a source cannot supply are fixed: no sold price or metro stations for the
 * last two, no drop price and city 0 for a similar object, and no rural mortgage badge for either.
 */
package com.veltario.objectsuiries.estate

import com.core.models.data.currency.Currency
import com.core.models.data.currency.getFormattedPrice
import com.core.models.data.currency.pricePattern
import com.core.models.data.estate.Estate
import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.ObjectImageType
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.data.objects.toUi
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.shows.searchobjects.SimilarObject
import com.veltario.objectsuiries.EstateActiveType

/**
 * The old estate card: prices in the city's currency pattern, photos before layouts.
 */
fun Estate.toPreviewUi(
    resourceManager: ResourceManager,
    currency: Currency,
    isSelectObject: Boolean = false,
    bottomButtonText: String? = null,
    showRecommendations: Boolean = false,
    estateActiveType: EstateActiveType = EstateActiveType.Active,
    isCheckable: Boolean = true,
): EstatePreviewUi {
    // One formatter serves the current, sold and old prices. The pattern receives the formatted
    // number and the symbol, with an empty symbol when the currency has none.
    val formatPrice = { value: Long ->
        resourceManager.getString(currency.pricePattern, currency.getFormattedPrice(value), currency.symbol.orEmpty())
    }
    // A missing currentPrice is shown as a formatted 0, while a missing sold or old price stays
    // null. A cityId that does not parse as a number becomes 0. A null ruralMortgage hides the
    // badge. The risk mark needs both showRecommendations and hasRisk == true, and selection
    // visibility follows isCheckable.
    return EstatePreviewUi(
        id = id,
        price = formatPrice(currentPrice?.toLong() ?: 0L),
        address = address(resourceManager),
        photos = photoUrls.map { ObjectImage(it.link, ObjectImageType.PHOTO) } +
                layoutUrls.map { ObjectImage(it.link, ObjectImageType.LAYOUT) },
        description = getDescription(resourceManager, currency),
        cityId = cityId?.toLongOrNull() ?: 0L,
        soldPrice = soldPrice?.let(formatPrice),
        dropPrice = oldPrice?.let(formatPrice),
        detailedDescription = getDetailedDescription(resourceManager),
        metroStations = metroStations,
        isSelectObject = isSelectObject,
        bottomButtonText = bottomButtonText,
        isShowRuralMortgage = ruralMortgage == true,
        isShowSelection = isCheckable,
        hasRisk = showRecommendations && hasRisk == true,
        estateActiveType = estateActiveType,
        ticketId = ticketId,
    )
}

/**
 * The space estate card (a ticket's object); the status line depends on the deal action.
 */
fun TicketObject.toPreviewUi(
    resourceManager: ResourceManager,
    isSelectObject: Boolean = false,
    action: ObjectOperationType? = null,
): EstatePreviewUi = EstatePreviewUi(
    id = id,
    price = price.toUi(resourceManager),
    address = address?.asString(resourceManager, type).orEmpty(),
    photos = photos.map { ObjectImage(it, ObjectImageType.PHOTO) } +
            layouts.map { ObjectImage(it, ObjectImageType.LAYOUT) },
    description = getDescription(resourceManager),
    cityId = address?.cityId ?: 0L,
    soldPrice = null,
    dropPrice = oldPrice?.toUi(resourceManager),
    detailedDescription = getDetailedDescription(resourceManager, action),
    metroStations = null,
    isSelectObject = isSelectObject,
    isShowRuralMortgage = false,
    showOnSitePhotosIds = showOnSitePhotosIds?.map { it.toInt() },
    estateDescription = estateDescription,
)

/**
 * A similar object found for a show: one photo, its status as the detailed line.
 */
fun SimilarObject.toEstatePreviewUi(
    resourceManager: ResourceManager,
    isSelectObject: Boolean = false,
): EstatePreviewUi = EstatePreviewUi(
    id = id,
    price = price.toUi(resourceManager),
    address = address,
    photos = listOfNotNull(photo?.let { ObjectImage(it, ObjectImageType.PHOTO) }),
    description = getDescription(resourceManager),
    cityId = 0L,
    soldPrice = null,
    dropPrice = null,
    detailedDescription = getDetailedDescription(resourceManager),
    metroStations = null,
    isSelectObject = isSelectObject,
    isShowRuralMortgage = false,
)
