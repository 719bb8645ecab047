/*
 * Holds a search-history screen's cells and their count, with flags: the subscription and
 * no-duplicate flags default to true, the new-complexes and cottage-village flags to false.
 */
package com.veltario.searchhistory.data

import com.core.models.data.common.Count
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement

class SearchHistoryData(
    val searchHistory: List<CellElement>,
    val count: Count,
    val isNewComplexes: Boolean = false,
    val isCottageVillage: Boolean = false,
    val isSubscribeOn: Boolean = true,
    val isCanSubscribe: Boolean = true,
    val willNotDuplicate: Boolean = true
)
