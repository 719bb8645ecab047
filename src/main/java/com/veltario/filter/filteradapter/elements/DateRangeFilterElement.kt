/*
 * Describes a filter element carrying a string-resource title and a date range under a key. Its
 * equals and hashCode cover all three properties, so elements that differ only in range compare
 * unequal.
 */
package com.veltario.filter.filteradapter.elements

import androidx.annotation.StringRes
import com.core.models.data.filter.Range
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey
import java.util.Date

class DateRangeFilterElement(
    override val key: FilterElementKey,
    @StringRes val title: Int,
    val range: Range<Date>
) : FilterElement(key) {

    override fun toString(): String {
        return "DateRangeFilterElement(key=$key, title=$title, range=$range)"
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // The title is a resource id, so hashing uses the int id, not the text it resolves to.
        result = 31 * result + title.hashCode()
        result = 31 * result + range.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateRangeFilterElement) return false

        if (key != other.key) return false
        if (title != other.title) return false
        if (range != other.range) return false

        return true
    }
}
