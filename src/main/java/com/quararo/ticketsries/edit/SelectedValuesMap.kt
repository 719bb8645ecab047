/*
 * Gives typed reads from the selected-values map. Each read returns a result only when the entry
 * under the key has the expected variant. A missing key, a null entry or a different variant all
 * give null.
 */
package com.quararo.ticketsries.edit

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.Range

internal fun Map<ScreenElementKey, SelectedValue?>.getStringValue(
    key: ScreenElementKey
): String? {
    // Unlike the reads below, this one unwraps the value to the inner String.
    return if (this[key] is SelectedValue.TextValue) (this[key] as SelectedValue.TextValue).value
    else null
}

internal fun Map<ScreenElementKey, SelectedValue?>.getRangeValue(
    key: ScreenElementKey
): Range<Long>? {
    // Unwraps to the inner range, so an entry holding a null range also gives null.
    return (this[key] as? SelectedValue.NumberRangeValue)?.value
}

/**
 * This read and the ones below return the whole wrapper, so callers can use extra fields such as
 * valueName or isMultiSelect.
 */
internal fun Map<ScreenElementKey, SelectedValue?>.getBooleanSelectorValue(
    key: ScreenElementKey
): SelectedValue.SelectorBooleanValue? {
    return this[key] as? SelectedValue.SelectorBooleanValue
}

internal fun Map<ScreenElementKey, SelectedValue?>.getSegmentValue(
    key: ScreenElementKey
): SelectedValue.SegmentValue? {
    return this[key] as? SelectedValue.SegmentValue
}

internal fun Map<ScreenElementKey, SelectedValue?>.getSelectorValue(
    key: ScreenElementKey
): SelectedValue.SelectorValue? {
    return this[key] as? SelectedValue.SelectorValue
}

internal fun Map<ScreenElementKey, SelectedValue?>.getSwitcherValue(
    key: ScreenElementKey
): SelectedValue.SwitcherValue? {
    return this[key] as? SelectedValue.SwitcherValue
}
