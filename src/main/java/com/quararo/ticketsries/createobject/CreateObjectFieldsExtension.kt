/*
 * Validation helpers on CreateObjectState, one for each property category and wizard stage, that
 * return the screen keys of fields left blank or zero. Each function starts with an empty list and
 * runs independent checks in a fixed order, adding one key for each failing field. The result
 * keeps the order of the checks and is empty when nothing fails. Which fields count as required
 * depends on objectType, on whether ticketTypeKey equals the SELL or RENT_OUT id and, for flats
 * only, on whether creatingFields marks a CreateObjectKey as required.
 */
package com.quararo.ticketsries.createobject

import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.numbers.isNullOrEmptyOrZero
import com.core.stuffs.numbers.isNullOrZero
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.models.data.`object`.create.CreateObjectField
import com.veltario.models.data.`object`.create.CreateObjectKey
import com.veltario.models.data.`object`.create.CreateObjectState
import com.veltario.models.data.`object`.create.isRequiredByKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys
import com.quararo.ticketsries.createobject.cottages.CottageKeys
import com.quararo.ticketsries.createobject.flats.FlatKeys
import com.quararo.ticketsries.createobject.garages.GarageKeys

/**
 * First flat stage: house number, entrance and address are always checked. A missing flat number
 * is reported only when creatingFields requires ADDRESS_FLAT, so a field list without that key
 * never adds FlatNumberKey.
 */
fun CreateObjectState.getFlatsFirstStageFieldsWithError(
    creatingFields: List<CreateObjectField> ): List<ScreenElementKey>{
    val result = mutableListOf<ScreenElementKey>()
    if (houseNumber.isNullOrEmptyOrZero())
        result.add(FlatKeys.HouseNumberKey)
    if (entranceNumber.isNullOrZero())
        result.add(FlatKeys.EntranceKey)
    if(flatNumber.isNullOrZero() &&
        creatingFields.isRequiredByKey(CreateObjectKey.ADDRESS_FLAT))  result.add(FlatKeys.FlatNumberKey)
    // The address is only tested for null or empty text, with no zero test, so any non-empty
    // string passes.
    if(address.isNullOrEmpty()) result.add(FlatKeys.AddressKey)
    return result
}

/**
 * Second flat stage: price, rooms, layout, floor and repair are always checked. Area and balcony
 * depend on creatingFields requiring FLATS_AREA and FLATS_BALCON.
 */
fun CreateObjectState.getFlatsSecondStageFieldsWithError(
    creatingFields: List<CreateObjectField>): List<ScreenElementKey>{
    val result = mutableListOf<ScreenElementKey>()
    if (price.isNullOrEmptyOrZero()) result.add(FlatKeys.PriceKey)
    if (roomsCount.isNullOrZero()) result.add(FlatKeys.RoomsCountKey)
    if (area.isNullOrZero() && creatingFields.isRequiredByKey(CreateObjectKey.FLATS_AREA))
        result.add(FlatKeys.AreaKey)
    if (flatLayoutKey.isNullOrZero()) result.add(FlatKeys.LayoutKey)
    if (floor.isNullOrZero()) result.add(FlatKeys.FloorKey)
    if (balconyKey.isNullOrZero() && creatingFields.isRequiredByKey(CreateObjectKey.FLATS_BALCON))
        result.add(FlatKeys.BalconyKey)
    if (repairsKey.isNullOrZero()) result.add(FlatKeys.RepairKey)

    // A sale checks the living and kitchen areas, each gated by its own required key. Any other
    // ticket type instead needs at least one entry in each of the four multi-select lists. For
    // example, a non-sale listing with no appliances chosen adds AppliancesKey, while a sale with
    // empty lists adds none of these keys.
    if (ticketTypeKey == TicketType.SELL.id) {
        if (livingArea.isNullOrZero() && creatingFields.isRequiredByKey(CreateObjectKey.FLATS_AREA_LIVE))
            result.add(FlatKeys.LivingAreaKey)
        if (kitchenArea.isNullOrZero() && creatingFields.isRequiredByKey(CreateObjectKey.FLATS_AREA_KITCHEN))
            result.add(FlatKeys.KitchenAreaKey)
    }
    else {
        if(bathroomTypeKeys.isEmpty()) result.add(FlatKeys.BathroomTypeKey)
        if(staffingKeys.isEmpty()) result.add(FlatKeys.StaffingKey)
        if(appliancesKeys.isEmpty()) result.add(FlatKeys.AppliancesKey)
        if(connectedServicesKeys.isEmpty()) result.add(FlatKeys.ConnectedServicesKey)
    }
    return result
}

/**
 * Garage first stage: box number and placement are required only for CAR_SPACE, and the cadastral
 * number only for a GARAGE being sold. For example, a CAR_SPACE for sale with a blank cadastral
 * number does not get CadastralNumberKey.
 */
fun CreateObjectState.getGarageFirstStageFieldsWithError(
): List<ScreenElementKey>{
    val result = mutableListOf<ScreenElementKey>()
    if (houseNumber.isNullOrEmptyOrZero()) result.add(GarageKeys.HouseNumberKey)
    if (boxNumber.isNullOrEmptyOrZero() && objectType == ObjectType.CAR_SPACE)
        result.add(GarageKeys.BoxNumberKey)
    if (placementGarageKey.isNullOrZero() && objectType == ObjectType.CAR_SPACE)
        result.add(GarageKeys.PlacementGarageKey)
    if (address.isNullOrEmpty()) result.add(GarageKeys.AddressKey)
    if (
        cadastralNumber.isNullOrEmptyOrZero()
        && objectType == ObjectType.GARAGE
        && ticketTypeKey == TicketType.SELL.id)
        result.add(GarageKeys.CadastralNumberKey)
    return result
}

/**
 * Garage second stage: all of the price, area and the three dimensions must be non-zero. Build
 * year is skipped for car spaces.
 */
fun CreateObjectState.getGarageSecondStageFieldsWithError(): List<ScreenElementKey>{
    val result = mutableListOf<ScreenElementKey>()
    // Wall is only compared with null, so any set value passes.
    if (wall == null) result.add(GarageKeys.WallKey)
    if (price.isNullOrEmptyOrZero()) result.add(GarageKeys.PriceKey)
    if (buildYear.isNullOrZero() && objectType != ObjectType.CAR_SPACE)
        result.add(GarageKeys.BuildYearKey)
    if (area.isNullOrZero()) result.add(GarageKeys.AreaKey)
    if (length.isNullOrZero()) result.add(GarageKeys.LengthKey)
    if (width.isNullOrZero()) result.add(GarageKeys.WidthKey)
    if (height.isNullOrZero()) result.add(GarageKeys.HeightKey)
    return result
}

/**
 * Cottage first stage: plot number and address are always checked, and the cadastral number only
 * for a sale.
 */
fun CreateObjectState.getCottagesFirstStageFieldsWithError(
): List<ScreenElementKey>{
    val result = mutableListOf<ScreenElementKey>()
    if (plotNumber.isNullOrEmptyOrZero()) result.add(CottageKeys.PlotNumberKey)
    if (address.isNullOrEmpty()) result.add(CottageKeys.AddressKey)
    if (
        cadastralNumber.isNullOrEmptyOrZero()
        && ticketTypeKey == TicketType.SELL.id)
        result.add(CottageKeys.CadastralNumberKey)
    // LAND skips every building field. Any other type checks floors, rooms, wall, repair and house
    // number, and adds FlatNumberKey only for TOWNHOUSE.
    when(objectType){
        ObjectType.LAND -> { }
        else -> {
            if (numFloors.isNullOrZero()) result.add(CottageKeys.NumFloorsKey)
            if (numRooms.isNullOrZero()) result.add(CottageKeys.NumRoomsKey)
            if (wall == null) result.add(CottageKeys.WallKey)
            if (repairsKey.isNullOrZero()) result.add(CottageKeys.RepairKey)
            if (houseNumber.isNullOrEmptyOrZero()) result.add(CottageKeys.HouseNumberKey)
            if (flatNumber.isNullOrZero() && objectType == ObjectType.TOWNHOUSE)
                result.add(CottageKeys.FlatNumberKey)
        }
    }
    return result
}

/**
 * Cottage second stage: price and land area are always checked, and the survey only for a sale.
 */
fun CreateObjectState.getCottagesSecondStageFieldsWithError(
): List<ScreenElementKey>{
    val result = mutableListOf<ScreenElementKey>()
    if (price.isNullOrEmptyOrZero()) result.add(CottageKeys.PriceKey)
    if (areaLand.isNullOrZero()) result.add(CottageKeys.AreaLandKey)
    if (
        surveyKey.isNullOrZero() && ticketTypeKey == TicketType.SELL.id)
        result.add(CottageKeys.SurveyKey)

    // House area and the four utility keys apply only when the object is not LAND.
    when (objectType) {
        ObjectType.LAND -> { }
        else -> {
            if (houseArea.isNullOrZero()) result.add(CottageKeys.HouseAreaKey)
            if (gasKey.isNullOrZero()) result.add(CottageKeys.GasKey)
            if (powerSupplyKey.isNullOrZero()) result.add(CottageKeys.PowerSupplyKey)
            if (heatingKey.isNullOrZero()) result.add(CottageKeys.HeatingKey)
            if (sewerTypeKey.isNullOrZero()) result.add(CottageKeys.SewerTypeKey)
        }
    }
    return result
}

/**
 * Commercial first stage: address and line are always checked. Business kind is checked only for
 * BUSINESS, and the cadastral number only for a sale that is not BUSINESS.
 */
fun CreateObjectState.getCommercialFirstStageFieldsWithError(): List<ScreenElementKey>{
    val result = mutableListOf<ScreenElementKey>()
    if (address.isNullOrEmpty()) result.add(CommercialKeys.AddressKey)
    if (businessTypeKey.isNullOrZero() && objectType == ObjectType.BUSINESS)
        result.add(CommercialKeys.BusinessKindKey)
    if (
        cadastralNumber.isNullOrEmptyOrZero()
        && ticketTypeKey == TicketType.SELL.id
        && objectType != ObjectType.BUSINESS)
        result.add(CommercialKeys.CadastralNumberKey)
    if (lineKey.isNullOrZero()) result.add(CommercialKeys.LineKey)
    // COMMERCIAL_LAND needs only a plot number here. Every other type needs house number, room
    // number, placement, number of floors and floor instead.
    when (objectType) {
        ObjectType.COMMERCIAL_LAND -> {
            if (plotNumber.isNullOrEmptyOrZero()) result.add(CommercialKeys.PlotNumberKey)
        }
        else -> {
            if (houseNumber.isNullOrEmptyOrZero()) result.add(CommercialKeys.HouseNumberKey)
            // The room number is only checked for null or empty, unlike the other numbers here,
            // which also fail on zero.
            if (numberRoom.isNullOrEmpty()) result.add(CommercialKeys.NumberRoomKey)
            if (placementKey.isNullOrZero()) result.add(CommercialKeys.PlacementKey)
            if (numFloors.isNullOrZero()) result.add(CommercialKeys.NumFloorsKey)
            if (floor.isNullOrZero()) result.add(CommercialKeys.FloorKey)
        }
    }
    return result
}

/**
 * Commercial second stage: beyond price, COMMERCIAL_LAND needs only the land area. Other types
 * need area, flooring, ceiling type and ceiling height.
 */
fun CreateObjectState.getCommercialSecondStageFieldsWithError(): List<ScreenElementKey>{
    val result = mutableListOf<ScreenElementKey>()
    if (price.isNullOrEmptyOrZero()) result.add(CommercialKeys.PriceKey)
    when(objectType){
        ObjectType.COMMERCIAL_LAND -> {
            if (areaLand.isNullOrZero()) result.add(CommercialKeys.AreaLandKey)
        }
        else -> {
            if (area.isNullOrZero()) result.add(CommercialKeys.AreaKey)
            if (flooringKey.isNullOrZero()) result.add(CommercialKeys.FlooringKey)
            if (ceilingKey.isNullOrZero()) result.add(CommercialKeys.CeilingKey)
            if (ceilingHeight.isNullOrZero()) result.add(CommercialKeys.CeilingHeightKey)
        }
    }
    return result
}

/**
 * The third stage is shared by all categories and checks only the payment period, and only for
 * RENT_OUT tickets. Any other ticket type always gets an empty list.
 */
fun CreateObjectState.getThirdStageFieldsWithError(): List<ScreenElementKey>{
    val result = mutableListOf<ScreenElementKey>()
    if (
        periodPayKey.isNullOrZero() &&
        ticketTypeKey == TicketType.RENT_OUT.id)
        // The object's class picks which category's key set is reported. A class outside these
        // four adds nothing, so the result stays empty even when the period is missing.
        when(objectType.objectClass){
            ObjectClass.FLATS -> {
                result.add(FlatKeys.PeriodPayKey)
            }
            ObjectClass.COTTAGES -> {
                result.add(CottageKeys.PeriodPayKey)
            }
            ObjectClass.GARAGES -> {
                result.add(GarageKeys.PeriodPayKey)
            }
            ObjectClass.OFFICES -> {
                result.add(CommercialKeys.PeriodPayKey)
            }
            else -> { }
        }
    return result
}
