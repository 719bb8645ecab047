package com.veltario.objectsui.groupflat

import com.core.models.data.currency.Currency
import com.core.models.data.currency.getFormattedPrice
import com.core.models.data.currency.pricePattern
import com.core.models.data.filter.getDeadline
import com.core.models.data.flat.DetailedFlatsUi
import com.core.models.data.flat.NewHouseFlat
import com.core.models.data.specialist.toEstateSpecialistUi
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.numbers.getFormatAsIntOrFloat
import com.core.stuffs.numbers.orMax
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor

/**
 * The detailed block of the cached flats: the first flat whose id is among selectedFlats (the group
 * or the one flat the screen was opened with), priced in its city's currency; isSelected tells
 * whether it is one of them. isSearchByFilter changes nothing in the block itself.
 */
fun List<NewHouseFlat>.toUi(
    selectedFlats: List<Long>,
    resourceManager: ResourceManager,
    phoneNumberFormatter: PhoneNumberFormatter,
    cityInteractor: CityInteractor,
    currencyInteractor: CurrencyInteractor,
    isSearchByFilter: Boolean,
): DetailedFlatsUi {
    val flat = firstOrNull { it.id in selectedFlats } ?: first()
    val cityId = flat.cityId?.toLongOrNull()
    val currency = currencyInteractor.getByCityId(cityId.orZero())
    return with(flat) {
        DetailedFlatsUi(
            flatId = id,
            price = currency.formatPrice(if (hasDiscount) priceDiscount else price, resourceManager),
            status = status,
            oldPrice = if (hasDiscount) currency.formatPrice(price, resourceManager) else null,
            rooms = rooms.toIntOrNull(),
            floor = floor.toString(),
            floors = floors.toString(),
            square = square?.getFormatAsIntOrFloat(),
            ceilingHeight = ceilingHeight,
            urlPicture = layout,
            pricePerSquareMeter = currency.formatPrice(pricePerSquareMeter, resourceManager),
            soldDate = soldDate,
            objectId = id,
            decoration = decoration,
            windows = window,
            link = link,
            isFavorite = isFavorite,
            isCompared = isCompared,
            newcomplexName = newcomplexName,
            newcomplexId = newcomplexId,
            address = address,
            cityId = flat.cityId,
            fromShareholder = shareHolder,
            fromContractor = fromContractor,
            specialist = specialist?.toEstateSpecialistUi(phoneNumberFormatter, cityInteractor.getCountryCodeByCityId(cityId)),
            virtualLayoutUrl = virtualLayoutUrl,
            isActive = isActive,
            commission = commission,
            flatNumber = flatNumber,
            isSelected = id in selectedFlats,
            floorPlan = floorPlan,
            entrance = entranceNumber,
            deadline = getDeadline(
                resource = resourceManager,
                hasReady = deadlineYear == null && deadlineQuarter == null,
                minYear = deadlineYear.orMax(),
                minQuarter = deadlineQuarter.orMax(),
                maxYear = deadlineYear.orZero(),
                maxQuarter = deadlineQuarter.orZero(),
            ),
            flatLink = flatLink,
            linkViewFromWindows = linkViewFromWindows,
            isStudio = isStudio,
            isApartment = isApartments,
        )
    }
}

private fun Currency.formatPrice(value: Long, resourceManager: ResourceManager): String =
    resourceManager.getString(pricePattern, getFormattedPrice(value), symbol.orEmpty())
