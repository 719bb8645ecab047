/*
 * Decides which input fields of a CreateObjectState are still unacceptable, with one function for
 * each estate category (flats, cottages, garages, commercial) and each form stage (first, second).
 * Each function starts a fresh mutable list, runs its checks in a fixed order and appends the
 * matching screen key for every check that fails, so keys come back in check order. Some rules are
 * fixed, while others apply only when requiredFields maps the matching value to true. A missing
 * map entry compares as null == true, so that field counts as not required. The functions only
 * read the receiver and share no state, so they can be called in any order, and an empty result
 * means every checked rule passed.
 */
package com.quararo.ticketsries.createobjectold

import com.core.models.data.createobject.CreateObjectState
import com.core.models.data.ticket.ries.requiredfields.createObject.mnemonics.CreateObjectRequiredFieldsValues
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.numbers.isNullOrEmptyOrZero
import com.core.stuffs.numbers.isNullOrZero
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.quararo.ticketsries.createobjectold.commercial.CommercialKeys
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys
import com.quararo.ticketsries.createobjectold.flats.FlatKeys
import com.quararo.ticketsries.createobjectold.garages.GarageKeys

/**
 * The metro station is demanded only when cityHasMetro is true, and the entrance number is
 * demanded for every action except RENT. When sharedPropertyKey equals
 * SharedPropertyType.FLATS.key, house, flat and cadastral numbers are checked. Any other value,
 * including null, checks builder, gp and flatOnFloor instead.
 */
fun CreateObjectState.getFlatsFirstStageFieldsWithError(
    cityHasMetro: Boolean,
    requiredFields: Map<CreateObjectRequiredFieldsValues, Boolean>
): List<ScreenElementKey> {
    val res = mutableListOf<ScreenElementKey>()
    if (this.estateType == null) {
        res.add(FlatKeys.EstateTypeKey)
    }
    if (this.district == null) {
        res.add(FlatKeys.DistrictKey)
    }
    if (cityHasMetro && this.metroStation == null) {
        res.add(FlatKeys.MetroKey)
    }
    if (this.street == null) {
        res.add(FlatKeys.StreetKey)
    }
    if (this.tenantAction != TenantAction.RENT && this.entranceNumber.isNullOrZero()) {
        res.add(FlatKeys.EntranceKey)
    }
    if (this.sharedPropertyKey == SharedPropertyType.FLATS.key) {
        if (this.houseNumber.isNullOrEmptyOrZero()) {
            res.add(FlatKeys.HouseNumberKey)
        }
        if (this.flatNumber.isNullOrEmptyOrZero()) {
            res.add(FlatKeys.FlatNumberKey)
        }
        // The cadastral number is flagged only if the configuration marks
        // CADASTRAL_NUMBER_SECONDARY as required.
        if (this.cadastralNumber.isNullOrEmptyOrZero() &&
            requiredFields[CreateObjectRequiredFieldsValues.CADASTRAL_NUMBER_SECONDARY] == true
        ) {
            res.add(FlatKeys.CadastralNumberKey)
        }
    } else {
        if (this.builder == null) {
            res.add(FlatKeys.BuilderKey)
        }
        if (this.gp == null) {
            res.add(FlatKeys.GpKey)
        }
        if (this.flatOnFloor.isNullOrZero()) {
            res.add(FlatKeys.FlatOnFloorKey)
        }
    }
    return res
}

/**
 * Uses the same split on sharedPropertyKey as the first stage. The FLATS branch reads floorsCount
 * and series, and the other branch reads floorsCountSharedProperty and seriesSharedProperty, yet
 * both report the same FloorsCountKey and SeriesKey. The area requirements come from the
 * _SECONDARY values in the first branch and from the _SHARED values in the second.
 */
fun CreateObjectState.getFlatsSecondStageFieldsWithError(
    requiredFields: Map<CreateObjectRequiredFieldsValues, Boolean>
): List<ScreenElementKey> {
    val res = mutableListOf<ScreenElementKey>()
    if (this.sharedPropertyKey == SharedPropertyType.FLATS.key) {
        if (this.floorsCount.isNullOrZero()) {
            res.add(FlatKeys.FloorsCountKey)
        }
        // In the FLATS branch the series is demanded only for SALE, whereas the shared-property
        // branch below demands it for every action.
        if (this.tenantAction == TenantAction.SALE && this.series == null) {
            res.add(FlatKeys.SeriesKey)
        }
        if (this.wall == null) {
            res.add(FlatKeys.WallKey)
        }
        if (this.livingArea.isNullOrZero() &&
            requiredFields[CreateObjectRequiredFieldsValues.AREA_LIVING_SECONDARY] == true
        ) {
            res.add(FlatKeys.AreaLivingKey)
        }
        if (this.kitchenArea.isNullOrZero() &&
            requiredFields[CreateObjectRequiredFieldsValues.AREA_KITCHEN_SECONDARY] == true
        ) {
            res.add(FlatKeys.AreaKitchenKey)
        }
        if (this.area.isNullOrZero() &&
            requiredFields[CreateObjectRequiredFieldsValues.AREA_TOTAL_SECONDARY] == true
        ) {
            res.add(FlatKeys.AreaKey)
        }
    } else {
        if (this.floorsCountSharedProperty.isNullOrZero()) {
            res.add(FlatKeys.FloorsCountKey)
        }
        if (this.seriesSharedProperty == null) {
            res.add(FlatKeys.SeriesKey)
        }
        if (this.livingArea.isNullOrZero() &&
            requiredFields[CreateObjectRequiredFieldsValues.AREA_LIVING_SHARED] == true
        ) {
            res.add(FlatKeys.AreaLivingKey)
        }
        if (this.kitchenArea.isNullOrZero() &&
            requiredFields[CreateObjectRequiredFieldsValues.AREA_KITCHEN_SHARED] == true
        ) {
            res.add(FlatKeys.AreaKitchenKey)
        }
        if (this.area.isNullOrZero() &&
            requiredFields[CreateObjectRequiredFieldsValues.AREA_TOTAL_SHARED] == true
        ) {
            res.add(FlatKeys.AreaKey)
        }
    }
    // Sits outside both branches, so the build year is demanded for RENT whichever property kind
    // was chosen.
    if (this.tenantAction == TenantAction.RENT &&
        this.buildYear.isNullOrZero()
    ) {
        res.add(FlatKeys.BuildYear)
    }
    // The price is a free-form string. isNullOrBlank catches null, "" and all-space input.
    // Otherwise every non-digit character is stripped and the rest is parsed, so "1 250 000 rub"
    // becomes 1250000. Text with no digits becomes "", and a digit run too long for Long
    // overflows; in both cases toLongOrNull yields null, which is handed to isNullOrZero. The
    // other price checks below repeat this logic.
    if (this.price.isNullOrBlank() ||
        this.price?.replace(Regex("\\D"), "")?.toLongOrNull()
            .isNullOrZero()
    ) {
        res.add(FlatKeys.PriceKey)
    }
    if (this.roomsCount.isNullOrZero()) {
        res.add(FlatKeys.RoomsCountKey)
    }
    // Only null is rejected here, whereas the commercial check applies isNullOrZero to floor.
    if (this.floor == null) {
        res.add(FlatKeys.FloorKey)
    }
    if (this.repairsKey == null) {
        res.add(FlatKeys.RepairKey)
    }
    return res
}

/**
 * The tract, district, plot number, cadastral number and street are demanded for every cottage
 * type. The cadastral number uses isNullOrBlank, so whitespace alone also fails. The flat number
 * is demanded only for TOWNHOUSE, and only when APARTAMENT_NUM is required.
 */
fun CreateObjectState.getCottagesFirstStageFieldsWithError(
    requiredFields: Map<CreateObjectRequiredFieldsValues, Boolean>
): List<ScreenElementKey> {
    val res = mutableListOf<ScreenElementKey>()
    if (this.estateType == null) {
        res.add(CottageKeys.EstateTypeKey)
    }
    if (this.tract == null) {
        res.add(CottageKeys.TractKey)
    }
    if (this.district == null) {
        res.add(CottageKeys.DistrictKey)
    }
    if (this.plotNumber.isNullOrEmptyOrZero()) {
        res.add(CottageKeys.PlotNumberKey)
    }
    if (this.flatNumber.isNullOrEmptyOrZero() &&
        this.estateType == EstateType.TOWNHOUSE &&
        requiredFields[CreateObjectRequiredFieldsValues.APARTAMENT_NUM] == true
    ) {
        res.add(CottageKeys.FlatNumberKey)
    }
    if (this.cadastralNumber.isNullOrBlank()) {
        res.add(CottageKeys.CadastralNumberKey)
    }
    if (this.street == null) {
        res.add(CottageKeys.StreetKey)
    }

    // The coordinates are tested with isNullOrEmpty, so a value of spaces passes. They are
    // demanded only when the configuration requires the cottage-specific latitude or longitude.
    if (this.latitude.isNullOrEmpty() &&
        requiredFields[CreateObjectRequiredFieldsValues.LATITUDE_COTTAGES] == true
    ) {
        res.add(CottageKeys.LatitudeKey)
    }
    if (this.longitude.isNullOrEmpty() &&
        requiredFields[CreateObjectRequiredFieldsValues.LONGITUDE_COTTAGES] == true
    ) {
        res.add(CottageKeys.LongitudeKey)
    }
    return res
}

/**
 * Takes no requiredFields, so every rule here is fixed. LAND_COTTAGES skips wall and house area,
 * while price and plot area apply to every estate type, including a null one.
 */
fun CreateObjectState.getCottagesSecondStageFieldsWithError(): List<ScreenElementKey> {
    val res = mutableListOf<ScreenElementKey>()
    if (this.estateType != EstateType.LAND_COTTAGES) {
        if (this.wall == null) {
            res.add(CottageKeys.WallKey)
        }
        if (this.houseArea.isNullOrZero()) {
            res.add(CottageKeys.HouseAreaKey)
        }
    }
    if (this.price.isNullOrBlank() ||
        this.price?.replace(Regex("\\D"), "")?.toLongOrNull()
            .isNullOrZero()
    ) {
        res.add(CottageKeys.PriceKey)
    }
    if (this.plotArea.isNullOrZero()) {
        res.add(CottageKeys.PlotAreaKey)
    }
    return res
}

/**
 * The house and box numbers are always demanded. The coordinates follow the same isNullOrEmpty
 * rule as for cottages, driven by the garage-specific requirement values.
 */
fun CreateObjectState.getGaragesFirstStageFieldsWithError(
    requiredFields: Map<CreateObjectRequiredFieldsValues, Boolean>
): List<ScreenElementKey> {
    val res = mutableListOf<ScreenElementKey>()
    if (this.estateType == null) {
        res.add(GarageKeys.EstateTypeKey)
    }
    if (this.street == null) {
        res.add(GarageKeys.StreetKey)
    }
    if (this.district == null) {
        res.add(GarageKeys.DistrictKey)
    }
    if (this.houseNumber.isNullOrEmptyOrZero()) {
        res.add(GarageKeys.HouseNumberKey)
    }
    if (this.boxNumber.isNullOrEmptyOrZero()) {
        res.add(GarageKeys.BoxNumberKey)
    }
    if (this.latitude.isNullOrEmpty() &&
        requiredFields[CreateObjectRequiredFieldsValues.LATITUDE_GARAGE] == true
    ) {
        res.add(GarageKeys.LatitudeKey)
    }
    if (this.longitude.isNullOrEmpty() &&
        requiredFields[CreateObjectRequiredFieldsValues.LONGITUDE_GARAGE] == true
    ) {
        res.add(GarageKeys.LongitudeKey)
    }
    return res
}

/**
 * All rules are fixed and independent of estate type. Wall, build year, price, area and each of
 * length, width and height are checked separately, so every missing dimension adds its own key.
 */
fun CreateObjectState.getGaragesSecondStageFieldsWithError(): List<ScreenElementKey> {
    val res = mutableListOf<ScreenElementKey>()
    if (this.wall == null) {
        res.add(GarageKeys.WallKey)
    }
    if (this.buildYear.isNullOrZero()) {
        res.add(GarageKeys.BuildYearKey)
    }
    if (this.price.isNullOrBlank() ||
        this.price?.replace(Regex("\\D"), "")?.toLongOrNull()
            .isNullOrZero()
    ) {
        res.add(GarageKeys.PriceKey)
    }
    if (this.area.isNullOrZero()) {
        res.add(GarageKeys.AreaKey)
    }
    if (this.length.isNullOrZero()) {
        res.add(GarageKeys.LengthKey)
    }
    if (this.width.isNullOrZero()) {
        res.add(GarageKeys.WidthKey)
    }
    if (this.height.isNullOrZero()) {
        res.add(GarageKeys.HeightKey)
    }
    return res
}

/**
 * For LAND_COMMERCIAL the cadastral number is always demanded and the house number never is. Any
 * other type, including a null estateType, which does not equal LAND_COMMERCIAL, demands the house
 * number. For those types the cadastral number depends on CADASTRAL_NUMBER_COMMERCIAL.
 */
fun CreateObjectState.getCommercialFirstStageFieldsWithError(
    requiredFields: Map<CreateObjectRequiredFieldsValues, Boolean>
): List<ScreenElementKey> {
    val res = mutableListOf<ScreenElementKey>()
    if (this.estateType == null) {
        res.add(CommercialKeys.EstateTypeKey)
    }
    if (this.district == null) {
        res.add(CommercialKeys.DistrictKey)
    }
    if (this.street == null) {
        res.add(CommercialKeys.StreetKey)
    }
    if (this.estateType == EstateType.LAND_COMMERCIAL) {
        if (this.cadastralNumber.isNullOrBlank()) {
            res.add(CommercialKeys.CadastralNumberKey)
        }
    } else {
        if (this.cadastralNumber.isNullOrBlank() &&
            requiredFields[CreateObjectRequiredFieldsValues.CADASTRAL_NUMBER_COMMERCIAL] == true
        ) {
            res.add(CommercialKeys.CadastralNumberKey)
        }
    }
    if (this.latitude.isNullOrEmpty() &&
        requiredFields[CreateObjectRequiredFieldsValues.LATITUDE_COMMERCIAL] == true
    ) {
        res.add(CommercialKeys.LatitudeKey)
    }
    if (this.longitude.isNullOrEmpty() &&
        requiredFields[CreateObjectRequiredFieldsValues.LONGITUDE_COMMERCIAL] == true
    ) {
        res.add(CommercialKeys.LongitudeKey)
    }
    if (this.estateType != EstateType.LAND_COMMERCIAL &&
        this.houseNumber.isNullOrEmptyOrZero()
    ) {
        res.add(CommercialKeys.HouseNumberKey)
    }
    return res
}

/**
 * Price and area apply to every commercial type. Floors count, build year and floor are skipped
 * for LAND_COMMERCIAL.
 */
fun CreateObjectState.getCommercialSecondStageFieldsWithError(
    requiredFields: Map<CreateObjectRequiredFieldsValues, Boolean>
): List<ScreenElementKey> {
    val res = mutableListOf<ScreenElementKey>()
    if (this.price.isNullOrBlank() ||
        this.price?.replace(Regex("\\D"), "")?.toLongOrNull()
            .isNullOrZero()
    ) {
        res.add(CommercialKeys.PriceKey)
    }
    if (this.area.isNullOrZero()) {
        res.add(CommercialKeys.AreaKey)
    }
    if (this.estateType != EstateType.LAND_COMMERCIAL) {
        if (this.floorsCount.isNullOrZero()) {
            res.add(CommercialKeys.FloorsCountKey)
        }
        if (this.buildYear.isNullOrZero()) {
            res.add(CommercialKeys.BuildYear)
        }
        if (this.floor.isNullOrZero()) {
            res.add(CommercialKeys.FloorKey)
        }
    }
    // The layout is demanded only when all three conditions hold: it is empty, the type is OFFICE
    // and the configuration marks LAYOUT as required.
    if (this.commercialLayoutKey.isNullOrEmpty() &&
        this.estateType == EstateType.OFFICE &&
        requiredFields[CreateObjectRequiredFieldsValues.LAYOUT] == true
    ) {
        res.add(CommercialKeys.LayoutKey)
    }
    return res
}
