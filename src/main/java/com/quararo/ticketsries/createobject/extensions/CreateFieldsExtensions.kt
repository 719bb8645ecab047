/*
 * Turns the selected values into a map from key string to a plain value, and reads the first
 * selected id of a selector. getValue does the per-type conversion for mapNotNullToChangesMap.
 */
package com.quararo.ticketsries.createobject.extensions

import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.date.parseDate
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.orZero
import com.core.stuffs.numbers.toBoolean
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.quararo.ticketsries.createobject.FieldKey
import com.quararo.ticketsries.createobject.SelectedValue
import com.quararo.ticketsries.createobject.getSelectorValue

/**
 * Entries whose key is not a StringScreenElementKey are dropped. Entries whose converted value is
 * null stay in the map with a null value.
 */
fun Map<ScreenElementKey, SelectedValue>.mapNotNullToChangesMap(): MutableMap<String, Any?> {
    return mapNotNull { entry ->
        val key = entry.key
        val value = entry.value

        return@mapNotNull (key as? StringScreenElementKey)?.value?.let { it to getValue(value) }
    }.toMap().toMutableMap()
}

/**
 * Returns 0 when the selector is missing or has no ids.
 */
fun Map<ScreenElementKey, SelectedValue>.getFirstSelectorValue(key: FieldKey): Long {
    return getSelectorValue(
        key.key
    )?.value?.firstOrNull().orZero()
}

/**
 * Switchers become Booleans, defaulting to false. Dates are parsed with the pattern yyyy-MM-dd
 * HH:mm:ss. Blank text becomes null.
 */
private fun getValue(selectedValue: SelectedValue): Any? {
    return when (selectedValue) {
        is SelectedValue.TextValue -> {
            selectedValue.value.takeIf { it.isNotNullOrEmpty() }
            }
        is SelectedValue.SwitcherValue -> selectedValue.value?.toBoolean().orFalse()
        is SelectedValue.SegmentValue -> selectedValue.value
        is SelectedValue.DateValue -> selectedValue.value?.parseDate("yyyy-MM-dd HH:mm:ss")
        is SelectedValue.SelectorValue -> {
            // A null isMultiSelect counts as single select, which sends only the first id. Multi
            // select sends the whole list, or null when it is empty.
            if (selectedValue.isMultiSelect != true) {
                selectedValue.value?.firstOrNull()
            } else {
                selectedValue.value.takeIf { !it.isNullOrEmpty() }
            }
        }
    }
}
