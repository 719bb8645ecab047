package com.veltario.filter.space

import com.core.models.data.estate.ObjectType
import com.core.models.data.filter.Range
import com.core.models.space.mnemonics.objects.ObjectClass
import com.veltario.filter.space.newhouses.NewHousesFilter

/**
 * The cottage village check comes before class_2. isFromSearch matters only for NEW_HOUSES, where
 * it gives complexes instead of flats.
 */
fun SpaceSearchFilter.getObjectType(isSingle: Boolean = false, isFromSearch: Boolean = false): ObjectType {
    return if (isCottageVillage())
        ObjectType.CottageVillage(isSingle)
    else {
        when (class_2) {
            ObjectClass.NEW_HOUSES -> {
                if (isFromSearch)
                    ObjectType.NewComplexes(isSingle)
                else
                    ObjectType.NewComplexFlat(isSingle)
            }

            else -> ObjectType.Estate(isSingle)
        }
    }
}

/**
 * Copies the matching SpaceSearchFilter fields into a NewHousesFilter. Only square changes type on
 * the way.
 */
fun SpaceSearchFilter.toNewHousesFilter() = newHouses.let { newHouses ->
    NewHousesFilter(
        newHouses = newHouses,
        newComplexes = newComplexesIds,
        builders = buildersIds,
        rooms = this.roomsCount,
        price = this.price,
        square = this.square.let {
            // Each bound is converted to Float on its own, and a missing bound stays null. For
            // example, from 40 with no upper bound becomes Range(40.0f, null).
            Range(
                from = it.from?.toFloat(),
                to = it.to?.toFloat()
            )
        },
        floorNumber = this.floorNumber,
        notFirstFloor = this.notFirstFloor,
        notLastFloor = this.notLastFloor,
        isStudio = this.isStudio,
        readyToSell = this.ready,
        repairs = this.repairs,
        deadlines = this.deadlines,
        installment = this.installment,
        fromBuilder = this.fromBuilder,
        fromShareholder = this.fromShareholder,
        fromContractor = this.fromContractor,
        withDiscount = this.withDiscount,
        squareKitchen = this.squareKitchen,
        dateEnd = this.dateEnd,
        types = this.newComplexApartments,
        currencyId = this.currencyId
    )
}
