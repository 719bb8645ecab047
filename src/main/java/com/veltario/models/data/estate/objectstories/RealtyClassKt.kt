/*
 * Converts an ObjectClass into one of the RealtyClass string values, letting the rent flag change
 * the result only for flats.
 */
@file:JvmName("RealtyClassKt")

package com.veltario.models.data.estate.objectstories

import com.core.models.space.mnemonics.objects.ObjectClass

fun ObjectClass.toRealtyClassValue(isRent: Boolean): String {
    // The rent check runs first, so FLATS with isRent true gives "realty_rent"; other classes
    // ignore isRent, and unmatched classes, including FLATS when not rented, fall back to
    // "realty".
    return if (isRent && this in listOf(ObjectClass.FLATS)) {
        RealtyClass.REALTY_RENT.value
    } else when (this) {
        ObjectClass.NEW_HOUSES -> RealtyClass.ZASTR_JK.value
        ObjectClass.COTTAGES -> RealtyClass.REALTY_OUT.value
        ObjectClass.OFFICES -> RealtyClass.COMMERCE.value
        ObjectClass.GARAGES -> RealtyClass.GARAGES.value
        ObjectClass.COTTAGE_VILLAGE -> RealtyClass.NEW_COTTAGGES.value
        else -> RealtyClass.REALTY.value
    }
}
