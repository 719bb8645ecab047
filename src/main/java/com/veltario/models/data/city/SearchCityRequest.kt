/*
 * Request body for a paged city search across a list of offices, sent through Gson under the shown
 * keys.
 */
package com.veltario.models.data.city

import com.core.models.data.common.SortingDirection
import com.core.models.data.network.space.SpaceOrdersRequest
import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Unless callers pass orders, results are sorted by "name" using the ASC direction's id.
 */
data class SearchCityRequest(
    @SerializedName("objectOffice")
    private val offices: List<Long>,
    @SerializedName("searchValue")
    private val query: String,
    @SerializedName("limit")
    private val limit: Int,
    @SerializedName("offset")
    private val offset: Int,
    @SerializedName("orders")
    private val orders: List<SpaceOrdersRequest> = listOf(SpaceOrdersRequest("name", SortingDirection.ASC.id))
) : SpaceRequestBody()
