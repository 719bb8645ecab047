/*
 * Immutable record of one past search: its id, when it ran, the filter used, and whether it was
 * saved.
 */
package com.veltario.searchhistory.data

import com.veltario.filter.SearchFilter
import java.util.Date

data class SearchHistory(
    val id: Long,
    val date: Date,
    val filter: SearchFilter,
    private val notificationEnabled: Boolean = false,
    val isSaved: Boolean = false,
) {
    companion object
}
