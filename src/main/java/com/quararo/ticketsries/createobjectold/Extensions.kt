/*
 * Builds the per-stage UI models of a multi-step object-creation form from one CreateObjectState.
 * There is one mapper per estate kind (garage, flat, cottage, commercial) for the first and second
 * stages, plus one third-stage mapper that picks the model by estate class. Each mapper turns
 * numeric fields into strings with a null-safe toString, so null stays null, and resolves stored
 * keys into values by indexed lookup. Callers pass in what the state lacks: the default city, a
 * price hint, metro availability, or an Android Context for string resources.
 */
package com.quararo.ticketsries.createobjectold

import android.content.Context
import com.core.models.data.city.City
import com.core.models.data.createobject.CreateObjectState
import com.core.models.mnemonics.estate.Balcony
import com.core.models.mnemonics.estate.BusinessType
import com.core.models.mnemonics.estate.CommercialLayouts
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.FlatLayouts
import com.core.models.mnemonics.estate.Repairs
import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.stuffs.date.convertBySDF
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialFirstStageUi
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialSecondStageUi
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialThirdStageUi
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesFirstStageUi
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesSecondStageUi
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesThirdStageUi
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsFirstStageUi
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsSecondStageUi
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsThirdStageUi
import com.quararo.ticketsries.createobjectold.garages.ui.GarageFirstStageUi
import com.quararo.ticketsries.createobjectold.garages.ui.GarageSecondStageUi
import com.quararo.ticketsries.createobjectold.garages.ui.GarageThirdStageUi

/**
 * isDefaultCity compares only ids, so a city with id 5 matches a default city with id 5 even if
 * other fields differ; coordinates are passed with the flag saying whether they are required.
 */
internal fun CreateObjectState.toGarageFirstStageUi(
    defaultCity: City
): GarageFirstStageUi = GarageFirstStageUi(
    estateType = estateType,
    city = city,
    isDefaultCity = city.id == defaultCity.id,
    district = district,
    street = street,
    houseNumber = houseNumber,
    boxNumber = boxNumber,
    longitude = longitude,
    latitude = latitude,
    isCoordinatesRequired = isCoordinatesRequired,
)

/**
 * Dimensions and build year become nullable strings, so an absent length gives null rather than
 * "null". Price is passed unchanged and the hint comes from the caller.
 */
internal fun CreateObjectState.toGarageSecondStageUi(
    priceHint: String?,
): GarageSecondStageUi = GarageSecondStageUi(
    wall = wall,
    buildYear = buildYear?.toString(),
    price = price,
    priceHint = priceHint,
    area = area?.toString(),
    length = length?.toString(),
    width = width?.toString(),
    height = height?.toString(),
    tenantAction = tenantAction,
)

/**
 * hasMetroStation is supplied by the caller rather than derived from metroStation. The
 * shared-property type is looked up from its stored key, and floor position and entrance are
 * stringified.
 */
internal fun CreateObjectState.toFlatFirstStageUi(
    defaultCity: City,
    hasMetroStation: Boolean,
): FlatsFirstStageUi = FlatsFirstStageUi(
    estateType = estateType,
    city = city,
    isDefaultCity = city.id == defaultCity.id,
    district = district,
    metroStation = metroStation,
    hasMetroStation = hasMetroStation,
    street = street,
    sharedPropertyType = SharedPropertyType[sharedPropertyKey],
    tenantAction = tenantAction,
    builder = builder,
    houseNumber = houseNumber,
    gp = gp,
    flatNumber = flatNumber,
    flatOnFloor = flatOnFloor?.toString(),
    entranceNumber = entranceNumber?.toString(),
    cadastralNumber = cadastralNumber,
    isRequiredCadastralNumber = isRequiredCadastralNumber
)

internal fun CreateObjectState.toFlatSecondStageUi(
    priceHint: String?,
): FlatsSecondStageUi {
    // Each of the seven selections below uses the plain-flat fields only when sharedPropertyKey
    // equals the FLATS key. Any other key, including null, takes the shared-property variants; for
    // example, a null key yields floorsCountSharedProperty.
    val isInfoClose = when (sharedPropertyKey) {
        SharedPropertyType.FLATS.key -> isInfoClose
        else -> isInfoCloseSharedProperty
    }
    val floorsCount = when (sharedPropertyKey) {
        SharedPropertyType.FLATS.key -> floorsCount
        else -> floorsCountSharedProperty
    }
    val series = when (sharedPropertyKey) {
        SharedPropertyType.FLATS.key -> series
        else -> seriesSharedProperty
    }
    val wall = when (sharedPropertyKey) {
        SharedPropertyType.FLATS.key -> wall
        else -> wallSharedProperty
    }
    val isRequiredTotalArea = when (sharedPropertyKey) {
        SharedPropertyType.FLATS.key -> isRequiredTotalAreaSecondary
        else -> isRequiredTotalAreaShared
    }
    val isRequiredLivingArea = when (sharedPropertyKey) {
        SharedPropertyType.FLATS.key -> isRequiredlivingAreaSecondary
        else -> isRequiredlivingAreaShared
    }
    val isRequiredKitchenArea = when (sharedPropertyKey) {
        SharedPropertyType.FLATS.key -> isRequiredKitchenAreaSecondary
        else -> isRequiredKitchenAreaShared
    }
    // Building info stays editable unless it is closed
    val isEditable = isInfoClose != true
    // One isEditable flag gates wall, series and floors count together, and only a true
    // isInfoClose locks them, since null counts as open. Repair skips the lookup and stays null
    // when repairsKey is null, while layout and balcony pass their keys straight to the lookup.
    return FlatsSecondStageUi(
        wall = wall,
        isEditableWall = isEditable,
        series = series,
        isEditableSeries = isEditable,
        priceHint = priceHint,
        floorsCount = floorsCount?.toString(),
        tenantAction = tenantAction,
        isEditableFloorsCount = isEditable,
        buildYear = buildYear?.toString(),
        price = price,
        roomsCount = roomsCount?.toString(),
        layout = FlatLayouts[flatLayoutKey],
        area = area?.toString(),
        isRequiredTotalArea = isRequiredTotalArea,
        floor = floor?.toString(),
        livingArea = livingArea?.toString(),
        isRequiredLivingArea = isRequiredLivingArea,
        kitchenArea = kitchenArea?.toString(),
        isRequiredKitchenArea = isRequiredKitchenArea,
        balcony = Balcony[balconyKey],
        repair = repairsKey?.let { Repairs[it] },
        cadastraNumber = cadastralNumber,
    )
}

/**
 * Cottages carry a tract and plot number instead of a box number, and the state decides whether
 * the flat number is required.
 */
internal fun CreateObjectState.toCottagesFirstStageUi(
    defaultCity: City
): CottagesFirstStageUi = CottagesFirstStageUi(
    estateType = estateType,
    city = city,
    isDefaultCity = city.id == defaultCity.id,
    tract = tract,
    district = district,
    street = street,
    plotNumber = plotNumber,
    flatNumber = flatNumber,
    cadastralNumber = cadastralNumber,
    longitude = longitude,
    latitude = latitude,
    isCoordinatesRequired = isCoordinatesRequired,
    isRequiredFlatNumber = isRequiredFlatNumber,
)

/**
 * isLandCottages is true only for exactly LAND_COTTAGES; any other type or a null estateType gives
 * false.
 */
internal fun CreateObjectState.toCottagesSecondStageUi(
    priceHint: String?,
): CottagesSecondStageUi = CottagesSecondStageUi(
    wall = wall,
    price = price,
    priceHint = priceHint,
    plotArea = plotArea?.toString(),
    houseArea = houseArea?.toString(),
    isLandCottages = estateType == EstateType.LAND_COTTAGES,
    tenantAction = tenantAction,
)

/**
 * The business type is resolved by lookup from businessTypeKey; line and separate entrance are
 * passed through.
 */
internal fun CreateObjectState.toCommercialFirstStageUi(
    defaultCity: City,
): CommercialFirstStageUi = CommercialFirstStageUi(
    estateType = estateType,
    businessType = BusinessType[businessTypeKey],
    city = city,
    isDefaultCity = city.id == defaultCity.id,
    district = district,
    street = street,
    houseNumber = houseNumber,
    cadastralNumber = cadastralNumber,
    longitude = longitude,
    latitude = latitude,
    isCoordinatesRequired = isCoordinatesRequired,
    line = line,
    isSeparateEntrance = isSeparateEntrance,
)

/**
 * The return type is inferred from the constructor. A null commercialLayoutKey gives a null layout
 * without a lookup, and isLandCommercial is true only for LAND_COMMERCIAL.
 */
internal fun CreateObjectState.toCommercialSecondStageUi(
    priceHint: String?
) = CommercialSecondStageUi(
    estateType = estateType,
    floorsCount = floorsCount?.toString(),
    tenantAction = tenantAction,
    buildYear = buildYear?.toString(),
    price = price,
    priceHint = priceHint,
    isLandCommercial = estateType == EstateType.LAND_COMMERCIAL,
    area = area?.toString(),
    floor = floor?.toString(),
    layout = commercialLayoutKey?.let { CommercialLayouts[it] },
    isRequiredLayout = isRequiredLayout
)

internal fun CreateObjectState.toThirdStageUi(
    context: Context,
): CreateObjectUi {
    // A null estateType gives a null class, which falls through to the flats branch below.
    val objectEstateClass = estateType?.estateClass
    // The ticket number is formatted through the shared_id string resource as a Long, and stays
    // null when there is no counter ticket.
    val number = counterTicketNumber
        ?.let { context.getString(R.string.shared_id, it.toLong()) }
    // Null parts are dropped before joining: with both present the result is number, comma and
    // space, then the name; with one present it is just that one; with neither it is an empty
    // string.
    val client = listOfNotNull(number, counterTicketClientFio).joinToString(", ")
    // Garages get no tenant action, trade-in or counter ticket; every other class gets those
    // three, and the flats fallback also gets photographing.
    return when (objectEstateClass) {
        // Every branch formats evaluationRemoveDate with the same day.month.year pattern through
        // convertBySDF.
        EstateClass.GARAGES -> GarageThirdStageUi(
            description = description,
            realtorNote = realtorNote,
            selfNote = selfNote,
            evaluationDate = evaluationRemoveDate.convertBySDF("dd.MM.yyyy"),
            isChecked = isEvaluatedObject,
        )

        // Cottages and commercial take identical inputs and differ only in the model class built.
        EstateClass.COTTAGES -> CottagesThirdStageUi(
            tenantAction = tenantAction,
            description = description,
            realtorNote = realtorNote,
            selfNote = selfNote,
            evaluationDate = evaluationRemoveDate.convertBySDF("dd.MM.yyyy"),
            isChecked = isEvaluatedObject,
            tradeIn = tradeIn,
            counterTicket = client,
        )

        // The same fields as cottages, so a change to one branch usually belongs in both.
        EstateClass.COMMERCIAL -> CommercialThirdStageUi(
            tenantAction = tenantAction,
            description = description,
            realtorNote = realtorNote,
            selfNote = selfNote,
            evaluationDate = evaluationRemoveDate.convertBySDF("dd.MM.yyyy"),
            isChecked = isEvaluatedObject,
            tradeIn = tradeIn,
            counterTicket = client,
        )

        else -> FlatsThirdStageUi(
            tenantAction = tenantAction,
            description = description,
            selfNote = selfNote,
            realtorNote = realtorNote,
            evaluationDate = evaluationRemoveDate.convertBySDF("dd.MM.yyyy"),
            isChecked = isEvaluatedObject,
            counterTicket = client,
            tradeIn = tradeIn,
            photographing = photographing,
        )
    }
}
