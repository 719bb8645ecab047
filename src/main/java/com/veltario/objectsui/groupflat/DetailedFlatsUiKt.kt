/*
 * Turns cached new-house flats into a DetailedFlatsUi block, then turns that block into labelled
 * characteristic rows. toUi picks one flat and resolves its city's currency and country code. It
 * formats the prices through the shared formatPrice helper and copies the remaining fields.
 * getCharacteristics reads only the finished DetailedFlatsUi and adds rows in a fixed order,
 * skipping values that are absent.
 */
package com.veltario.objectsui.groupflat

import android.content.res.Resources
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
import com.veltario.objectsui.R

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
    // Falls back to the first cached flat when no id from selectedFlats is present. An empty
    // receiver list makes first() throw NoSuchElementException.
    val flat = firstOrNull { it.id in selectedFlats } ?: first()
    // The flat stores cityId as a string, so a null or non-numeric value becomes null here.
    val cityId = flat.cityId?.toLongOrNull()
    // A null city id becomes 0 for the currency lookup, while the specialist's country-code lookup
    // below still receives the null.
    val currency = currencyInteractor.getByCityId(cityId.orZero())
    return with(flat) {
        // With hasDiscount, price shows priceDiscount and oldPrice shows the regular price;
        // without it, oldPrice is null. For deadline, hasReady is true only when both year and
        // quarter are missing. The one deadline fills both the min and max bounds, with orMax and
        // orZero standing in for nulls.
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

/**
 * Fills pricePattern with the formatted amount and the currency symbol, using an empty string when
 * the symbol is null.
 */
private fun Currency.formatPrice(value: Long, resourceManager: ResourceManager): String =
    resourceManager.getString(pricePattern, getFormattedPrice(value), symbol.orEmpty())

/**
 * The flat's characteristic rows (label to value) for the old detailed-flat screen, in the order the
 * flat-list card shows them; a value the flat lacks leaves its row out.
 */
fun DetailedFlatsUi.getCharacteristics(resources: Resources): Map<String, String> {
    // mutableMapOf keeps insertion order, so rows come out in the order of the lines below. A
    // repeated label would overwrite the earlier value but keep its original position.
    val map = mutableMapOf<String, String>()
    flatNumber?.let { map[resources.getString(R.string.shared_flat_number)] = it }
    windows?.let { map[resources.getString(R.string.shared_window_view)] = it }
    if (isApartment) {
        map[resources.getString(R.string.shared_object_type)] = resources.getString(R.string.shared_apartments)
    }
    // A studio gets the studio string under the rooms label instead of a room count.
    if (isStudio) {
        map[resources.getString(R.string.objects_rooms)] = resources.getString(R.string.shared_studio)
    } else {
        rooms?.let { map[resources.getString(R.string.objects_rooms)] = it.toString() }
    }
    square?.let { map[resources.getString(R.string.shared_square_heading)] = resources.getString(R.string.shared_square, it) }
    ceilingHeight?.let {
        map[resources.getString(R.string.objects_estate_ceiling_height)] = resources.getString(R.string.shared_size, it)
    }
    // The row needs both floor and floors to be present; for example, floor 3 and floors 9 give
    // "3/9".
    if (floor != null && floors != null) map[resources.getString(R.string.shared_floor_simple)] = "$floor/$floors"
    decoration?.let { map[resources.getString(R.string.shared_repair)] = it }
    pricePerSquareMeter?.let { map[resources.getString(R.string.shared_price_per_meter)] = it }
    newHouseName?.let { map[resources.getString(R.string.shared_house_simple)] = it }
    // An entrance of 0 is treated like null, and no row is added for it.
    entrance?.takeIf { it != 0 }?.let { map[resources.getString(R.string.flat_entrance)] = it.toString() }
    wall?.let { map[resources.getString(R.string.shared_wall_material)] = it }
    // An empty deadline string is skipped, just like a null one.
    deadline?.takeIf { it.isNotEmpty() }?.let { map[resources.getString(R.string.shared_deadline_simple)] = it }
    return map
}
