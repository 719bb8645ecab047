/*
 * Extensions on AddressFilter that compare the filter with an office address and turn it into
 * display text. Both decide by object type which extra address part counts: flat-like and
 * commercial types use the flat, land-like types use the land plot, townhouses use both, and
 * garages use neither. The two functions repeat the same type groups, so a change to one grouping
 * must be made in the other as well.
 */
package com.dorroro.address.data

import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.veltario.models.data.addresses.AddressByOffice
import com.veltario.models.data.addresses.AddressFilter

fun AddressFilter.compareParamsByObjectType(
    objectType: ObjectType,
    data: AddressByOffice
): Boolean {
    return when {
        // House is compared ignoring case, with two nulls counting as equal, but the street value
        // must match exactly; any mismatch gives false for every type.
        data.house?.lowercase() == valueHouse?.lowercase()
                && value == data.valueToStreet -> {
            when {
                objectType in ObjectType.getByObjectClass(ObjectClass.FLATS)
                        || objectType in listOf(
                    ObjectType.CAR_SPACE,
                    ObjectType.OFFICE,
                    ObjectType.COMMERCIAL_SPACE,
                    ObjectType.BASE_WAREHOUSE_INDUSTRIAL_SPACE,
                    ObjectType.BUSINESS,
                    ObjectType.FREE
                ) -> data.flat == valueFlat
                objectType in listOf(
                    ObjectType.COMMERCIAL_LAND,
                    ObjectType.LAND,
                    ObjectType.GARDEN,
                    ObjectType.HOUSE,
                    ObjectType.HALF_HOUSE
                ) -> data.land == valueLand
                // Townhouses need both the land plot and the flat to match.
                objectType == ObjectType.TOWNHOUSE -> {
                    data.land == valueLand && data.flat == valueFlat
                }
                // Garages match on street and house alone; any type not listed never matches, even
                // with the same street and house.
                objectType == ObjectType.GARAGE -> true
                else -> false
            }
        }

        else -> false
    }
}

fun AddressFilter.asString(
    objectType: ObjectType
): String {
    // Parts are gathered in the order street, house, then flat and/or land, and null parts are
    // skipped.
    val value = mutableListOf<String>()
    this.value?.let {
        value.add(it)
    }
    this.valueHouse?.let {
        value.add(it)
    }
    when {
        objectType in ObjectType.getByObjectClass(ObjectClass.FLATS)
                || objectType in listOf(
            ObjectType.CAR_SPACE,
            ObjectType.OFFICE,
            ObjectType.COMMERCIAL_SPACE,
            ObjectType.BASE_WAREHOUSE_INDUSTRIAL_SPACE,
            ObjectType.BUSINESS,
            ObjectType.FREE
        ) -> valueFlat?.let { value.add(it) }
        objectType in listOf(
            ObjectType.COMMERCIAL_LAND,
            ObjectType.LAND,
            ObjectType.GARDEN,
            ObjectType.HOUSE,
            ObjectType.HALF_HOUSE
        ) -> {
            valueLand?.let { value.add(it) }
        }
        objectType == ObjectType.TOWNHOUSE -> {
            valueFlat?.let { value.add(it) }
            valueLand?.let { value.add(it) }
        }
        else -> Unit
    }
    // For example, street "Main St", house "5" and flat "12" with a flat type give "Main St, 5,
    // 12", while a garage gives just "Main St, 5".
    return value.joinToString(", ")
}
