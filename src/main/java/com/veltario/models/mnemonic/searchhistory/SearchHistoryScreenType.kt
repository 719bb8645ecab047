/*
 * Assigns a numeric id to each of the three search history screens.
 */
package com.veltario.models.mnemonic.searchhistory

enum class SearchHistoryScreenType(val id: Long) {
    SEARCH_HISTORY(1),
    SUBSCRIBES(2),
    CREATE_DEMAND(3);
}
