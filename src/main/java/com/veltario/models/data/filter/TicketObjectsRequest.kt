/*
 * Request body for a ticket objects query, carrying a filter, limit, offset and sort orders. Its
 * fields are private with no getters, so they are read only by Gson reflection under the
 * SerializedName keys.
 */
package com.veltario.models.data.filter

import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.space.data.common.order.OrderRequest
import com.google.gson.annotations.SerializedName

class TicketObjectsRequest(
    @SerializedName("filter")
    private val filter: TicketObjectsFilterRequest,
    @SerializedName("limit")
    private val limit: Int,
    @SerializedName("offset")
    private val offset: Int,
    @SerializedName("orders")
    private val orders: List<OrderRequest>
) : SpaceRequestBody()
