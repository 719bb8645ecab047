/*
 * Holds one value chosen on the form, with a subclass per input kind. Every payload is nullable,
 * and a selector carries several ids plus a display name.
 */
package com.quararo.ticketsries.createobject

import java.util.Date

sealed class SelectedValue {
    data class TextValue(val value: String?) : SelectedValue()
    data class SwitcherValue(val value: Long?) : SelectedValue()
    data class SegmentValue(val value: Int?) : SelectedValue()
    data class SelectorValue(
        val value: List<Long>?,
        val valueName: String?,
        val isMultiSelect: Boolean?
    ) : SelectedValue()

    data class DateValue(val value: Date?) : SelectedValue()
}
