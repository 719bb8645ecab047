/*
 * Holds a filter row's Long range, title and optional Options; maxLength defaults to Int.MAX_VALUE
 * and formatStyle to NUMBER when omitted.
 */
package com.veltario.filter.filteradapter.elements

import com.core.models.data.filter.Range
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey

data class RangeFilterElement(
    override val key: FilterElementKey,
    val title: Int,
    val range: Range<Long>,
    val options: Options? = null,
    val maxLength: Int = Int.MAX_VALUE,
    val formatStyle: FormatStyle = FormatStyle.NUMBER
) : FilterElement(key)
