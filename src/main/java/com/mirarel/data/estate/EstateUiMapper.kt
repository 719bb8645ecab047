/*
 * Turns a domain Estate into the EstateUi state of the estate screen. toUi resolves the estate's
 * city once and reuses that id for the currency, the drop price and the specialist's phone region,
 * then fills each screen section from the estate's fields. mainParams picks the headline
 * characteristics by estate class, and toPair turns an optional mnemonic into a labelled row.
 * Optional values become null or are left out of lists through listOfNotNull, so missing data
 * hides a row instead of showing an empty one.
 */
package com.mirarel.data.estate

import com.core.models.data.estate.Estate
import com.core.models.data.estate.convertConsideringZero
import com.core.models.data.estate.getCharacteristicDescription
import com.core.models.data.estate.getFormattedCurrentPrice
import com.core.models.data.estate.getFormattedOldPrice
import com.core.models.data.mockup.DEFAULT_CITY_ID
import com.core.models.data.wall.Wall
import com.core.models.mnemonics.Mnemonic
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.space.data.objects.characteristics.shortchar.ObjectCharacteristicPair
import com.core.models.space.data.objects.ui.EstateCharacteristic
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.numbers.getFormatAsIntOrFloat
import com.core.stuffs.resources.ResourceManager
import com.mirarel.R
import com.mirarel.features.estate.EstateActionItem
import com.mirarel.featuresold.speciallist.toPreviewUi
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.map.view.YandexMapPoint
import com.yandex.mapkit.geometry.Point
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Screen state of the old estate screen and its characteristics screen. Prices follow the currency
 * of the estate's city, the specialist's phone is formatted for that city's country, and walls name
 * the wall material by id. Stories are loaded by the screen itself, so they start empty here.
 * isUserLoggedIn (the presenter's call access) offers calling the owner; editing is offered on the
 * user's own objects.
 */
fun Estate.toUi(
    resourceManager: ResourceManager,
    userRiesSpecialistId: Long,
    currencyInteractor: CurrencyInteractor,
    walls: List<Wall>,
    phoneNumberFormatter: PhoneNumberFormatter,
    cityInteractor: CityInteractor,
    isUserLoggedIn: Boolean
): EstateUi {
    // A missing cityId, or one that is not a number (toLongOrNull gives null), falls back to
    // DEFAULT_CITY_ID, so the currency and phone region lookups below get a city id in every case.
    val estateCityId = cityId?.toLongOrNull() ?: DEFAULT_CITY_ID
    // This one currency is used to format both the current and the old price.
    val currency = currencyInteractor.getByCityId(estateCityId)
    // The object counts as the user's own when the estate says so or when its specialist is the
    // user's specialist; with no specialist the comparison is null against a Long and is false, so
    // isMyObject alone decides.
    val isMine = isMyObject || specialist?.id == userRiesSpecialistId
    // One formatter with the device locale serves both the creation date and the suspend date.
    val dateFormat = SimpleDateFormat(DATE_PATTERN, Locale.getDefault())
    // The drop is shown where getFormattedOldPrice shows the old price: a sale below it.
    val old = oldPrice
    // Local copies let the null checks below smart-cast the prices to non-null for the comparison
    // and the subtraction.
    val current = currentPrice
    // Example: old 5 000 000 and current 4 500 000 on a sale give a drop of 500 000; a rent, a
    // missing price, or a current price at or above the old one gives null and no drop.
    val drop = if (old != null && current != null && dealType == TenantAction.SALE && current < old) old - current else null
    // priceValue is the bare current price in the default locale's number format with no currency;
    // the map marker exists only when both latitude and longitude are set; the suspend date is
    // passed both as formatted text and raw as suspensionDate.
    return EstateUi(
        id = id,
        price = getFormattedCurrentPrice(resourceManager, currency),
        priceValue = currentPrice?.let { NumberFormat.getInstance().format(it) },
        oldPrice = getFormattedOldPrice(resourceManager, currency).orEmpty(),
        dropPrice = drop?.let { formatPrice(it, estateCityId, currencyInteractor, resourceManager) },
        photoUrls = photoUrls.map { it.link },
        layoutUrls = layoutUrls.map { it.link },
        videoUrl = videoUrl,
        marker = latitude?.let { lat -> longitude?.let { lon -> YandexMapPoint(id, Point(lat.toDouble(), lon.toDouble())) } },
        isMyObject = isMine,
        status = status,
        isActive = isActive,
        isSold = status == EstateStatus.SOLD,
        address = formatAddress(resourceManager),
        metro = metroStations.joinToString { it.name },
        rating = rating,
        viewsCount = viewsCount,
        tags = getCharacteristicDescription(resourceManager),
        keysInOffice = keysInOffice,
        mainParams = mainParams(resourceManager),
        commonCharacteristics = listOfNotNull(
            offerType?.let { EstateCharacteristic.OfferType(resourceManager.getString(it.stringRes)) },
            dealType?.let { EstateCharacteristic.DealType(it, resourceManager) },
            EstateCharacteristic.Status(resourceManager.getString(status.stringRes)),
            dateCreate?.let { EstateCharacteristic.CreationDate(dateFormat.format(it)) },
        ),
        characteristics = listOfNotNull(
            walls.find { it.id == wallId }?.let { ObjectCharacteristicPair(resourceManager.getString(R.string.shared_wall_material), it.name) },
            repair.toPair(R.string.shared_repair, resourceManager),
            windows.toPair(R.string.objects_estate_windows, resourceManager),
            furniture.toPair(R.string.objects_estate_characteristic_furniture, resourceManager),
            heating.toPair(R.string.shared_heating, resourceManager),
            gas.toPair(R.string.filter_gas, resourceManager),
            electricity.toPair(R.string.shared_electricity, resourceManager),
            sewerage.toPair(R.string.objects_estate_characteristic_sewerage, resourceManager),
            plumbing.toPair(R.string.objects_estate_characteristic_plumbing, resourceManager),
        ),
        description = description,
        realtorNote = realtorNote,
        selfNote = selfNote,
        suspendDate = suspendDate?.let(dateFormat::format),
        suspendReason = suspendReason,
        ticketId = ticketId,
        specialist = specialist?.toPreviewUi(
            phoneNumberFormatter = phoneNumberFormatter,
            region = cityInteractor.getCountryCodeByCityId(estateCityId)
        ),
        shareLink = shareLink,
        classType = classType,
        offerType = offerType,
        dealType = dealType,
        marketPriceDifference = marketPriceDifference.convertConsideringZero(),
        liquidity = liquidityGrade?.let { grade ->
            liquidityPercent?.let { EstateLiquidityUi(percent = it, type = EstateLiquidityType.getByGrade(grade)) }
        },
        area = getAreaByType().takeIf { it.isNotEmpty() },
        houseArea = houseSquare?.let(::getFormatAsIntOrFloat),
        landArea = landSquare?.let(::getFormatAsIntOrFloat),
        rosReestrMapLink = rosReestrMapLink,
        suspensionDate = suspendDate,
        docsCharacteristics = listOfNotNull(
            cadastralNumber?.let {
                // The cadastral row appears only when the number is set, and it is flagged
                // copyWithoutName.
                ObjectCharacteristicPair(resourceManager.getString(R.string.shared_cadastral_number), it, copyWithoutName = true)
            },
            hasHomeHave?.let {
                // A null hasHomeHave leaves this row out; true or false show the shared yes or no
                // string.
                ObjectCharacteristicPair(
                    resourceManager.getString(R.string.docs_ready_home_have),
                    resourceManager.getString(if (it) R.string.shared_yes else R.string.shared_no)
                )
            },
        ),
        actions = buildList {
            // The list keeps insertion order: call, edit, send selection, then the two link
            // actions.
            if (isUserLoggedIn) add(EstateActionItem.CallOwner)
            // Editing follows isMine, so it also appears when only the specialist id matched the
            // user's.
            if (isMine) add(EstateActionItem.Edit)
            // Sending a selection is added for every estate, with no condition.
            add(EstateActionItem.SendSelection)
            // Both link actions exist only when the object has a share link.
            shareLink?.let {
                // Both link actions carry the same share link value.
                add(EstateActionItem.SendLinkToRealtor(it))
                add(EstateActionItem.CopyLink(it))
            }
        },
        objectStories = null,
        hideStories = false,
        showStoryLoadButton = false,
    )
}

/**
 * The headline characteristics of the estate's class, in a fixed order: rooms, square, floor,
 * ceilings and year for flats; house, land, floors and year for cottages; square and floor for
 * commercial objects; square for garages.
 */
private fun Estate.mainParams(resource: ResourceManager): List<EstateCharacteristic> {
    // The studio string replaces the number only when roomsCount is set; a studio with a null
    // roomsCount gets no rooms row.
    val rooms = roomsCount?.let {
        EstateCharacteristic.RoomCount(if (isStudio) resource.getString(R.string.shared_one_point) else "$it")
    }
    // Both the floor and the floors count must be present; they fill the two placeholders of one
    // string, so a known floor with an unknown floor count shows nothing.
    val floor = if (floorNumber != null && floorsCount != null) {
        EstateCharacteristic.FloorNumber(resource.getString(R.string.objects_estate_characteristic_floor, floorNumber, floorsCount))
    } else null
    // The building year wins over the deadline year; with neither, the year row is left out.
    val year = (buildingYear ?: deadlineYear)?.let { EstateCharacteristic.BuildingYear("$it") }
    // Local helper shared by flats, commercial objects and garages; a null area gives null, which
    // listOfNotNull drops.
    fun square(value: Float?) = value?.let { EstateCharacteristic.Square(resource.getString(R.string.shared_square, getFormatAsIntOrFloat(it))) }
    // Each listed class builds its own list; any class not listed here gets no main params.
    return when (classType) {
        // Flats take flatSquare as their area, and the ceiling height is formatted with the
        // shared_size string.
        EstateClass.FLATS -> listOfNotNull(
            rooms,
            square(flatSquare),
            floor,
            ceilingHeight?.let { EstateCharacteristic.CeilingHeight(resource.getString(R.string.shared_size, getFormatAsIntOrFloat(it))) },
            year
        )
        // Cottages show house and land areas separately: the house area goes through the
        // shared_square string, but the land value is passed as the bare formatted number.
        EstateClass.COTTAGES -> listOfNotNull(
            rooms,
            houseSquare?.let { EstateCharacteristic.HouseSquare(resource.getString(R.string.shared_square, getFormatAsIntOrFloat(it))) },
            landSquare?.let { EstateCharacteristic.LandSquare(getFormatAsIntOrFloat(it)) },
            floorsCount?.let { EstateCharacteristic.FloorsCount("$it") },
            year
        )
        // Commercial objects use officeSquare and have no rooms or ceiling rows.
        EstateClass.COMMERCIAL -> listOfNotNull(square(officeSquare), floor, year)
        // Garages show only garageSquare.
        EstateClass.GARAGES -> listOfNotNull(square(garageSquare))
        else -> emptyList()
    }
}

/**
 * A null mnemonic gives null, so listOfNotNull drops the row; otherwise the label comes from the
 * given string resource and the value from the mnemonic's own stringRes.
 */
private fun Mnemonic?.toPair(name: Int, resource: ResourceManager): ObjectCharacteristicPair? =
    this?.let { ObjectCharacteristicPair(resource.getString(name), resource.getString(it.stringRes)) }

/**
 * Zero-padded day and month with a four-digit year, separated by dots.
 */
private const val DATE_PATTERN = "dd.MM.yyyy"
