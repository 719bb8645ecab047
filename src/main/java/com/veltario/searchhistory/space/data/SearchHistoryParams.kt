/*
 * Turns an optional search-history id and optional paging settings into
 * SearchHistoryRequestParams.
 */
package com.veltario.searchhistory.space.data

import com.core.stuffs.pagination.PaginationParams

class SearchHistoryParams(
    private val searchHistoryId: Long? = null,
    private val params: PaginationParams? = null
) {

    /**
     * When params is null, limit and offset come out null rather than throwing.
     */
    fun toRequest():SearchHistoryRequestParams{
        return SearchHistoryRequestParams(
            searchHistoryId = searchHistoryId,
            limit = params?.limit,
            offset = params?.offset
        )
    }


}
