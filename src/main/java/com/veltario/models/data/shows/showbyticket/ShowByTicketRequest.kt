/*
 * Request body for a page of shows on one ticket, filtered by tab status ids, paged by limit and
 * offset, and sorted by orders. The JSON key names come from SerializedName.
 */
package com.veltario.models.data.shows.showbyticket

import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.space.data.common.order.OrderRequest
import com.google.gson.annotations.SerializedName

data class ShowByTicketRequest(
    @SerializedName("ticketId")
    private val ticketId: Long,
    @SerializedName("tabStatus")
    private val tabStatuses: List<Long>,
    @SerializedName("limit")
    private val limit: Int,
    @SerializedName("offset")
    private val offset: Int,
    @SerializedName("orders")
    private val orders: List<OrderRequest>,
) : SpaceRequestBody()
