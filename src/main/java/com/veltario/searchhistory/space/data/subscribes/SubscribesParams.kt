/*
 * Builds the request body from subscription ids and optional pagination.
 */
package com.veltario.searchhistory.space.data.subscribes

import com.core.stuffs.pagination.PaginationParams

class SubscribesParams(
    private val subscribeIds: List<Long>? = null,
    private val params: PaginationParams? = null
) {
    /**
     * Without pagination, query, limit and offset all go out as null.
     */
    fun toRequest() = SubscribeRequestParams(
        subscribeIds,
        params?.query,
        params?.limit,
        params?.offset
    )
}
