/*
 * Holds the criteria for listing flats as an immutable value, with defaults that leave every
 * criterion null, empty, false or open-ended.
 */
package com.core.models.space.data.newcomplex

import com.core.models.data.deadline.Deadline
import com.core.models.data.filter.Range
import com.core.models.data.filter.RoomsCount
import com.core.models.space.mnemonics.objects.Repair

/**
 * Ranges default to both bounds null and ID lists default to empty. To change one criterion while
 * keeping the rest, use copy with named arguments.
 */
data class FlatListFilter(
    val numRooms: RoomsCount? = null,
    val isStudio: Boolean = false,
    val newComplexIds: List<Long> = emptyList(),
    val newHouses: List<Long> = emptyList(),
    val flatIds: List<Long> = emptyList(),
    val price: Range<Long> = Range(null, null),
    val square: Range<Float> = Range(null, null),
    val floor: Range<Long> = Range(null, null),
    val notFirstFloor: Boolean? = null,
    val notLastFloor: Boolean? = null,
    val ready: Boolean? = null,
    val repairs: List<Repair>? = null,
    val deadlines: List<Deadline>? = null,
    val isAllFlats: Boolean? = null,
    val currencyId: Long? = null,
)
