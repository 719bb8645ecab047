/*
 * Checks a RemunerationState for missing required fields and returns the screen keys to flag, and
 * separately matches the state's address parts against an AddressByOffice. getFieldsWithError
 * picks which validators run, based on the new-building flag, the agency type, the deal kind and
 * the object class. Each validator builds a list where a passed check yields null, then filters
 * the nulls out. The address validators put AdditionalFieldsAddress before the specific missing
 * subfield keys, so the group key is present whenever any subfield is missing.
 */
package com.quararo.ticketsries.remuneration

import com.core.models.data.control.RewardSegments
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.models.data.addresses.AddressByOffice
import com.veltario.models.data.ticket.remuneration.RemunerationState
import com.quararo.ticketsries.remuneration.adapter.RemunerationKeys

/**
 * Keys come out in check order. New-building states skip the agency, FIO, deposit and commission
 * checks entirely. The mortgage check at the end applies to both branches.
 */
fun RemunerationState.getFieldsWithError(isNewBuilding: Boolean): List<ScreenElementKey> {
    return mutableListOf<ScreenElementKey>().apply {
        if (isNewBuilding) {
            addAll(validateFieldsForNewBuilding())
        } else {
            // COMPANY only needs a related ticket. Every other typeAgency value needs an agency
            // and the full name, plus object fields for buy or rent.
            when (typeAgency) {
                RewardSegments.COMPANY -> {
                    if (relatedTicket == null) add(RemunerationKeys.Ticket)
                }
                else -> {
                    if (agency == null) add(RemunerationKeys.Agency)
                    if (isBuy || isRent) {
                        // A null objectType, or a class with no validator here, flags Type instead
                        // of any object fields.
                        when (objectType?.objectClass) {
                            ObjectClass.FLATS -> addAll(validateFieldsForFlats())
                            ObjectClass.GARAGES -> addAll(validateFieldsForGarages())
                            ObjectClass.OFFICES -> addAll(validateFieldsForOffices())
                            ObjectClass.COTTAGES -> addAll(validateFieldsForCottages())
                            else -> add(RemunerationKeys.Type)
                        }
                    }
                    addAll(validateFieldsForFIO())
                }
            }
            // The deposit check does not depend on agency type. It only depends on the deal being
            // a buy or a sell.
            if ((deposit == null) && (isBuy || isSell)) {
                add(RemunerationKeys.DepositDate)
            }
            // orZero lets a missing value count as 0, so commission 5 with rent null gives 5 > 0.
            if (commission.orZero() > rent.orZero()) {
                // && binds tighter than ||, so this reads isRent || (isLease && !isOther). A rent
                // deal is flagged even when isOther is set.
                if (isRent || isLease && !isOther) {
                    add(RemunerationKeys.Commission)
                }
            }
        }
        if (isMortgage) {
            addAll(validateFieldsForMortgage())
        }
    }
}

fun RemunerationState.validateFieldsForCottages(): List<ScreenElementKey> {
    // Except for LAND, house and plot numbers are required. Blank strings count as missing.
    val additionalAddressFields = listOf(
        if (objectType != ObjectType.LAND && houseNumber.isNullOrBlank())
            RemunerationKeys.HouseNumberKey
        else null,
        if (objectType != ObjectType.LAND && plotNumber.isNullOrBlank())
            RemunerationKeys.PlotNumberKey
        else null,
    ).filterNotNull()

    // Example: a HOUSE with a null landArea, a set houseSquare, a set houseNumber and a blank
    // plotNumber yields [LandArea, AdditionalFieldsAddress, PlotNumberKey]. The two LandArea
    // checks cover opposite cases, so the key appears at most once. The TOWNHOUSE flat check tests
    // only for null.
    return listOf(
        if (address == null) RemunerationKeys.Address else null,
        if (objectType == ObjectType.LAND && land == null)
            RemunerationKeys.Land
        else null,
        if (objectType == ObjectType.LAND && landArea == null)
            RemunerationKeys.LandArea
        else null,
        if (objectType != ObjectType.LAND && landArea == null)
            RemunerationKeys.LandArea
        else null,
        if (objectType != ObjectType.LAND && houseSquare == null)
            RemunerationKeys.HouseSquare
        else null,
        if ((flatNumber == null) && objectType == ObjectType.TOWNHOUSE) RemunerationKeys.Flat else null,
        if (additionalAddressFields.isNotEmpty()) RemunerationKeys.AdditionalFieldsAddress else null,
    ).filterNotNull() + additionalAddressFields
}

fun RemunerationState.validateFieldsForOffices(): List<ScreenElementKey> {
    // COMMERCIAL_LAND needs neither a house number nor a room number.
    val officesMainAddressFields = listOf(
        if (objectType != ObjectType.COMMERCIAL_LAND && houseNumber.isNullOrBlank()) RemunerationKeys.HouseNumberKey else null,
        if (objectType != ObjectType.COMMERCIAL_LAND && numberRoom.isNullOrBlank()) RemunerationKeys.NumberRoomKey else null,
    ).filterNotNull()

    // Land objects are checked by land and landSquare, while every other office type is checked by
    // square.
    return listOf(
        if (address == null) RemunerationKeys.Address else null,
        if (objectType == ObjectType.COMMERCIAL_LAND && land == null) RemunerationKeys.Land else null,
        if (objectType == ObjectType.COMMERCIAL_LAND && landSquare == null) RemunerationKeys.LandSquare else null,
        if (objectType != ObjectType.COMMERCIAL_LAND && square == null) RemunerationKeys.Square else null,
        if (officesMainAddressFields.isNotEmpty()) RemunerationKeys.AdditionalFieldsAddress else null,
    ).filterNotNull() + officesMainAddressFields
}

fun RemunerationState.validateFieldsForGarages(): List<ScreenElementKey> {
    // GARAGE needs house, and CAR_SPACE needs houseNumber and boxNumber. Any other garage type
    // adds no address subfields.
    val additionalAddressFields = listOf(
        if (objectType == ObjectType.GARAGE && house.isNullOrBlank()) RemunerationKeys.House else null,
        if (objectType == ObjectType.CAR_SPACE && houseNumber.isNullOrBlank()) RemunerationKeys.HouseNumberKey else null,
        if (objectType == ObjectType.CAR_SPACE && boxNumber.isNullOrBlank()) RemunerationKeys.BoxKey else null,
    ).filterNotNull()

    // Square is required for every garage type, unlike the type-dependent area checks for cottages
    // and offices.
    return listOf(
        if (address == null) RemunerationKeys.Address else null,
        if (square == null) RemunerationKeys.Square else null,
        if (additionalAddressFields.isNotEmpty()) RemunerationKeys.AdditionalFieldsAddress else null,
    ).filterNotNull() + additionalAddressFields
}

fun RemunerationState.validateFieldsForFlats(): List<ScreenElementKey> {
    // For flats, both the house number and the flat number are always required.
    val additionalAddressFields = listOf(
        if (houseNumber.isNullOrBlank()) RemunerationKeys.HouseNumberKey else null,
        if (flatNumber.isNullOrBlank()) RemunerationKeys.FlatNumberKey else null,
    ).filterNotNull()

    return listOf(
        if (address == null) RemunerationKeys.Address else null,
        if (totalArea == null) RemunerationKeys.TotalArea else null,
        if (additionalAddressFields.isNotEmpty()) RemunerationKeys.AdditionalFieldsAddress else null,
    ).filterNotNull() + additionalAddressFields
}

/**
 * Only null counts as missing here, unlike the blank checks used for address numbers.
 */
fun RemunerationState.validateFieldsForFIO(): List<ScreenElementKey> {
    return listOf(
        if (lastName == null) RemunerationKeys.LastName else null,
        if (firstName == null) RemunerationKeys.FirstName else null,
        if (middleName == null) RemunerationKeys.MiddleName else null,
    ).filterNotNull()
}

/**
 * Each of the five new-building fields must be non-null. No type-specific rules apply.
 */
fun RemunerationState.validateFieldsForNewBuilding(): List<ScreenElementKey> {
    return listOf(
        if (purpose == null) RemunerationKeys.Purpose else null,
        if (builder == null) RemunerationKeys.Builder else null,
        if (newComplex == null) RemunerationKeys.NewComplex else null,
        if (generalPlan == null) RemunerationKeys.GeneralPlan else null,
        if (entranceNumber == null) RemunerationKeys.EntranceNumber else null,
    ).filterNotNull()
}

/**
 * bank?.id turns a missing bank into a null id, so both cases flag Bank. A mortgage ticket is only
 * demanded when isMortgageWithUs is set.
 */
fun RemunerationState.validateFieldsForMortgage(): List<ScreenElementKey> {
    return listOf(
        if (bank?.id.isNullOrZero()) RemunerationKeys.Bank else null,
        if ((isMortgageWithUs && mortgageTicket == null)) RemunerationKeys.MortgageTicket else null,
        if (amountCredit.isNullOrZero()) RemunerationKeys.AmountCredit else null,
        if (amountOwn.isNullOrZero()) RemunerationKeys.AmountOwn else null
    ).filterNotNull()
}

/**
 * Сравнение адесов подходящих тикетов по двум признакам: houseNumber и
 * коды отдельные для каждого типа объектов недвижимости
 *
 * Для квартир - flatNumber
 * Для землю/дачи - plotNumber
 * Для коммерции - numberRoom
 */
fun RemunerationState.compareParamsByObjectType(data: AddressByOffice): Boolean {
    // Houses compare case-insensitively, so "12A" matches "12a". Two nulls also match, but null
    // against a value returns false.
    val houseInTicket = data.house?.lowercase()
    val houseNumb = houseNumber?.lowercase()
    if (houseInTicket != houseNumb) return false
    // The per-type identifier comparison uses plain equality, so unlike the house it is
    // case-sensitive.
    return when (objectType) {
        in ObjectType.getByObjectClass(ObjectClass.FLATS) -> {
            data.flat == flatNumber
        }
        // A garage matches on the house alone.
        ObjectType.GARAGE -> {
            true
        }
        ObjectType.CAR_SPACE -> {
            // For a parking space, the box number is compared against data.flat.
            data.flat == boxNumber
        }
        in listOf(
            ObjectType.LAND,
            ObjectType.COMMERCIAL_LAND,
        ),
        -> {
            // Plot numbers are compared against data.land.
            data.land == plotNumber
        }
        in listOf(
            ObjectType.GARDEN,
            ObjectType.HOUSE,
            ObjectType.HALF_HOUSE,
        ),
        -> data.land == plotNumber
        // A townhouse must match on both the plot and the flat.
        ObjectType.TOWNHOUSE -> {
            (data.land == plotNumber) && (data.flat == flatNumber)
        }
        in listOf(
            ObjectType.OFFICE,
            ObjectType.COMMERCIAL_SPACE,
            ObjectType.BASE_WAREHOUSE_INDUSTRIAL_SPACE,
            ObjectType.BUSINESS,
            ObjectType.FREE,
        ),
        -> {
            // For commercial types, the room number is compared against data.flat. Any type not
            // listed never matches.
            data.flat == numberRoom
        }
        else -> false
    }
}
