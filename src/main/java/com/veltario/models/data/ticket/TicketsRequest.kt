/*
 * Serializes a paged, ordered ticket query into a request body.
 */
package com.veltario.models.data.ticket

import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.space.data.common.order.OrderRequest
import com.veltario.models.data.ticket.filter.TicketsFilterRequest
import com.google.gson.annotations.SerializedName

/**
 * limit and offset page the result; the filter and the order list are sent as given.
 */
class TicketsRequest(
    @SerializedName("filter")
    private val filter: TicketsFilterRequest,
    @SerializedName("limit")
    private val limit: Int,
    @SerializedName("offset")
    private val offset: Int,
    @SerializedName("orders")
    private val orders: List<OrderRequest>
) : SpaceRequestBody()
