/*
 * Holds the kinds of value a form element can carry. Each variant wraps nullable data that
 * defaults to null, so an empty instance means nothing has been chosen. Date, text and switcher
 * values use var and can be changed in place, while the other variants are read-only.
 */
package com.quararo.ticketsries.edit

import com.veltario.coreandroid.recycler.screensconstructor.element.Range
import java.util.Date

internal sealed class SelectedValue {
    data class DateValue(
        var value: Date? = null,
    ): SelectedValue()

    data class TextValue(
        var value: String? = null,
    ) : SelectedValue()

    /**
     * The condition checks in Extensions read only the first element of this list.
     */
    data class SelectorValue(
        val value: List<Long>? = null,
        val valueName: String? = null,
        val isMultiSelect: Boolean? = null,
    ) : SelectedValue()

    data class SelectorBooleanValue(
        val value: Boolean? = null,
        val valueName: String? = null,
    ) : SelectedValue()

    data class SegmentValue(
        val value: List<Int>? = null,
        val isMultiSelect: Boolean? = null,
    ) : SelectedValue()

    data class SwitcherValue(
        var value: Long? = null,
    ) : SelectedValue()

    data class NumberRangeValue(
        val value: Range<Long>? = null,
    ) : SelectedValue()
}
