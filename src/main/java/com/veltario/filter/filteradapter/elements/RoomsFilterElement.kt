/*
 * Filter row data pairing a RoomsCount with a studio flag; data-class equality compares the key
 * and both values.
 */
package com.veltario.filter.filteradapter.elements

import com.core.models.data.filter.RoomsCount
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey

data class RoomsFilterElement(
    override val key: FilterElementKey,
    val roomsCount: RoomsCount,
    val isStudio: Boolean
) : FilterElement(key)
