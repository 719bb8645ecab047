/*
 * One variant per input kind holds a screen element's entered value; every payload is nullable, so
 * an entry may exist without a value.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo

import java.util.Date

sealed class SelectedValue {
    data class TextValue(val text: String?) : SelectedValue()
    data class SwitcherValue(val value: Long?) : SelectedValue()
    data class SegmentValue(val value: Int?) : SelectedValue()
    data class DateValue(val date: Date?) : SelectedValue()
    data class SelectorValue(val ids: List<Long>?, val valueName: String?) : SelectedValue()
}
