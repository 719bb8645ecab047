/*
 * Small conversions for screen elements: FLATS maps to the FLATS segment and every other property
 * type to SHARED_PROPERTY, and a null RightItemType becomes NONE.
 */
package com.veltario.coreandroid.recycler.screensconstructor

import com.core.models.data.control.SharedPropertySegments
import com.core.models.mnemonics.estate.SharedPropertyType
import com.veltario.coreandroid.recycler.screensconstructor.element.RightItemType

fun SharedPropertyType.toSharedPropertySegments(): SharedPropertySegments {
    return when (this) {
        SharedPropertyType.FLATS -> SharedPropertySegments.FLATS
        else -> SharedPropertySegments.SHARED_PROPERTY
    }
}

fun RightItemType?.orNone() = this ?: RightItemType.NONE
