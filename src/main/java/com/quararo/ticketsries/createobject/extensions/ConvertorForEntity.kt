/*
 * Converts the screen's selected values to a list of CreateObjectStateValue and back.
 * toSavingStateValue drops empty entries of most kinds. toSelectedValuesMap rebuilds the map by
 * testing which field of each stored value is filled. The two functions share the key string of
 * each StringScreenElementKey, so a value saved by one can be read back by the other under the
 * same key.
 */
package com.quararo.ticketsries.createobject.extensions

import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNotNullOrZero
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.models.data.`object`.create.fields.entity.CreateObjectStateValue
import com.quararo.ticketsries.createobject.SelectedValue
import timber.log.Timber

/**
 * Every key must be a StringScreenElementKey; any other key type makes the cast below throw
 * ClassCastException. The output keeps the map's iteration order.
 */
fun Map<ScreenElementKey, SelectedValue>.toSavingStateValue(): List<CreateObjectStateValue> {
    val values = mutableListOf<CreateObjectStateValue>()
    this.forEach { data ->
        val key = (data.key as StringScreenElementKey).value
        // Each branch yields null for an empty value, and that value is skipped. For example,
        // TextValue("") gives null because of its isNotNullOrEmpty check.
        val stateValue: CreateObjectStateValue? = when (val value = data.value) {
            is SelectedValue.TextValue -> {
                CreateObjectStateValue(
                    key = key,
                    textValue = value.value
                ).takeIf { value.value.isNotNullOrEmpty() }
            }

            is SelectedValue.DateValue -> {
                CreateObjectStateValue(
                    key = key,
                    dateValue = value.value
                ).takeIf { value.value != null }
            }

            is SelectedValue.SegmentValue -> {
                CreateObjectStateValue(
                    key = key,
                    segmentValue = value.value
                ).takeIf { value.value.isNotNullOrZero() }
            }

            is SelectedValue.SelectorValue -> {
                // Selector values are always kept, even with nothing chosen; null id and name
                // collections are stored as empty ones.
                CreateObjectStateValue(
                    key = key,
                    isMultiSelect = value.isMultiSelect,
                    selectorValues = value.value.orEmpty() to value.valueName.orEmpty()
                )
            }


            is SelectedValue.SwitcherValue -> {
                CreateObjectStateValue(
                    key = key,
                    switcherValue = value.value
                ).takeIf { value.value.isNotNullOrZero() }
            }
        }
        if (stateValue != null) {
            values.add(stateValue)
        }
    }
    return values
}

/**
 * With an empty list, originalsValues is returned unchanged. Otherwise the map is built from the
 * stored list alone.
 */
fun List<CreateObjectStateValue>.toSelectedValuesMap(originalsValues: Map<ScreenElementKey, SelectedValue>): Map<ScreenElementKey, SelectedValue> {
    if (this.isEmpty()) {
        return originalsValues
    }

    // If two stored values share a key, associate keeps the later one.
    val selectedValues = this.associate {
        val key = StringScreenElementKey(it.key)
        // The first filled field decides the type, checked in the order text, switcher, selector,
        // segment, date. A stored selector pair is never null, even when empty, so a value with
        // both a selector pair and a segment is read as a selector.
        val value = when {
           it.textValue.isNotNullOrEmpty() -> {
               SelectedValue.TextValue(it.textValue)
           }

            it.switcherValue.isNotNullOrZero() -> {
                SelectedValue.SwitcherValue(it.switcherValue)
            }

            it.selectorValues != null -> {
                SelectedValue.SelectorValue(
                    value = it.selectorValues?.first,
                    valueName = it.selectorValues?.second,
                    isMultiSelect = it.isMultiSelect
                )
            }

            it.segmentValue.isNotNullOrZero() -> {
                SelectedValue.SegmentValue(it.segmentValue)
            }

            it.dateValue != null -> {
                SelectedValue.DateValue(it.dateValue)
            }

            else -> {
                // A value with no filled field maps to null and is removed by filterValues below.
                Timber.e("unknown type")
                null
            }

        }

        key to value
    }.filterValues { it != null } as? MutableMap<ScreenElementKey, SelectedValue> ?: originalsValues

    return selectedValues
}
