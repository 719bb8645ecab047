/*
 * Extensions build localized plural messages from a SearchFilterCount, choosing which count sets
 * the plural form and formatting it with the given NumberFormat.
 */
@file:JvmName("SearchFilterCountKt")

package com.core.models.data.filter

import com.core.models.mnemonics.estate.EstateClass
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.resources.ResourceManager
import java.text.NumberFormat

fun SearchFilterCount.buildCountMessage(
    pattern: Int,
    resources: ResourceManager,
    numberFormat: NumberFormat
): String = if (newComplexFlatsCount != null) {
    // NEW_HOUSES takes its plural form from value, and any other type from newComplexFlatsCount;
    // e.g. value 40 with 300 flats gives the form and text for 300, with 40 as an extra argument.
    val count = if (type == EstateClass.NEW_HOUSES) value else newComplexFlatsCount
    resources.getQuantityString(pattern, count, numberFormat.format(count), value)
} else {
    resources.getQuantityString(pattern, value, numberFormat.format(value))
}

fun SearchFilterCount.buildSpaceCountMessage(
    pattern: Int,
    resources: ResourceManager,
    numberFormat: NumberFormat
): String = if (newComplexFlatsCount != null && objectType == ObjectClass.NEW_HOUSES) {
    resources.getQuantityString(
        pattern,
        newComplexFlatsCount,
        numberFormat.format(newComplexFlatsCount),
        value
    )
} else {
    resources.getQuantityString(pattern, value, numberFormat.format(value))
}
