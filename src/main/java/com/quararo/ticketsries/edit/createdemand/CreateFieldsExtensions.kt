/*
 * Turns the screen's selected values into a plain map from string keys to request-ready values,
 * converting each value according to its kind.
 */
package com.quararo.ticketsries.edit.createdemand

import com.core.models.data.filter.Range
import com.core.models.space.data.objects.filter.toRequest
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.date.parseDate
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.toBoolean
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.quararo.ticketsries.edit.SelectedValue

/**
 * Entries whose key is not a `StringScreenElementKey` are dropped; entries with a null converted
 * value are kept. The result is returned as a mutable map.
 */
internal fun Map<ScreenElementKey, SelectedValue>.mapNotNullToChangesMap(): MutableMap<String, Any?> {
    return mapNotNull { (key, value) ->
        val keyValue = (key as? StringScreenElementKey)?.value
        if (keyValue != null) {
            keyValue to value.getValue()
        } else {
            null
        }
    }.toMap().toMutableMap()
}

/**
 * Empty text becomes null. A missing switcher value becomes false. Dates are parsed with the
 * "yyyy-MM-dd HH:mm:ss" pattern. A multi-select keeps the whole list (null if empty), while a
 * single select keeps only its first element.
 */
private fun SelectedValue.getValue(): Any? = when (this) {
    is SelectedValue.TextValue -> value.takeIf { it.isNotNullOrEmpty() }
    is SelectedValue.NumberRangeValue -> Range(
        from = this.value?.from,
        to = this.value?.to
    ).toRequest()
    is SelectedValue.SwitcherValue -> value?.toBoolean().orFalse()
    is SelectedValue.SegmentValue -> value
    is SelectedValue.DateValue -> this.value?.parseDate("yyyy-MM-dd HH:mm:ss")
    is SelectedValue.SelectorValue -> if (isMultiSelect == true) value?.takeIf { it.isNotEmpty() } else value?.firstOrNull()
    is SelectedValue.SelectorBooleanValue -> value
}
