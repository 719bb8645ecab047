/*
 * Describes a two-line filter element under a key, holding a string-resource title, a selected
 * DoubleLineFilterElementParam and a close-icon flag. Value equality and hashing span all four
 * properties.
 */
package com.veltario.filter.filteradapter.elements

import androidx.annotation.StringRes
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey

class DoubleLineFilterElement(
    override val key: FilterElementKey,
    @StringRes val title: Int,
    val selectedParam: DoubleLineFilterElementParam,
    val closeIconVisible: Boolean
) : FilterElement(key) {

    override fun toString(): String {
        return "DoubleLineFilterElement(key=$key, title=$title, selectedParam=$selectedParam, closeIconVisible=$closeIconVisible)"
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + selectedParam.hashCode()
        // The flag adds 1 when true and 0 when false, so toggling the close icon alone still
        // changes the hash.
        result = 31 * result + (if (closeIconVisible) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoubleLineFilterElement) return false

        if (key != other.key) return false
        if (title != other.title) return false
        // Delegates to the param's own equals; GPCategoryType, for one, compares by its wrapped
        // value.
        if (selectedParam != other.selectedParam) return false
        if (closeIconVisible != other.closeIconVisible) return false

        return true
    }
}
