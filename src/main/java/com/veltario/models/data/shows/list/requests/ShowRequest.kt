/*
 * Gson request body for a paged list of shows, combining optional show ids and a fast filter with
 * tab status ids, limit and offset, and sort orders, each sent under its SerializedName key.
 */
package com.veltario.models.data.shows.list.requests

import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.space.data.common.order.OrderRequest
import com.google.gson.annotations.SerializedName

data class ShowRequest(
        @SerializedName("ids")
        private val showIds: List<Long>?,
        @SerializedName("fastFilter")
        private val fastFilter: String?,
        @SerializedName("tabStatus")
        private val tabStatuses: List<Long>,
        @SerializedName("limit")
        private val limit: Int,
        @SerializedName("offset")
        private val offset: Int,
        @SerializedName("orders")
        private val orders: List<OrderRequest>,
) : SpaceRequestBody()
