/*
 * Converts between EstateClass and ObjectClass in both directions; OFFICES pairs with
 * EstateClass.COMMERCIAL, and the other shown pairs share a name.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.mnemonics.estate.EstateClass

/**
 * Any EstateClass without a branch here, OTHER included, throws UnknownObjectClassException, so
 * ObjectClass.OTHER converts to EstateClass.OTHER but not back.
 */
fun EstateClass.toObjectClass(): ObjectClass {
    return when (this) {
        EstateClass.FLATS -> ObjectClass.FLATS
        EstateClass.GARAGES -> ObjectClass.GARAGES
        EstateClass.COMMERCIAL -> ObjectClass.OFFICES
        EstateClass.COTTAGES -> ObjectClass.COTTAGES
        EstateClass.NEW_HOUSES -> ObjectClass.NEW_HOUSES
        EstateClass.COTTAGE_VILLAGE -> ObjectClass.COTTAGE_VILLAGE
        else -> throw UnknownObjectClassException
    }
}

/**
 * No else branch, so adding an ObjectClass entry stops this from compiling until a branch is added
 * for it.
 */
fun ObjectClass.toEstateClass(): EstateClass {
    return when (this) {
        ObjectClass.FLATS -> EstateClass.FLATS
        ObjectClass.GARAGES -> EstateClass.GARAGES
        ObjectClass.OFFICES -> EstateClass.COMMERCIAL
        ObjectClass.COTTAGES -> EstateClass.COTTAGES
        ObjectClass.COTTAGE_VILLAGE -> EstateClass.COTTAGE_VILLAGE
        ObjectClass.NEW_HOUSES -> EstateClass.NEW_HOUSES
        ObjectClass.OTHER -> EstateClass.OTHER
    }
}

val ObjectClass.isNewhouse: Boolean
get() = this == ObjectClass.NEW_HOUSES
