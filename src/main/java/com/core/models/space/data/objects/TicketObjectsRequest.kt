/*
 * Wraps one ticket-objects search for sending: Gson writes the built filter, the paging limit and
 * offset, and the sort orders under the keys filter, limit, offset and orders.
 */
package com.core.models.space.data.objects

import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.space.data.common.order.OrderRequest
import com.core.models.space.data.objects.filter.TicketObjectsFilterRequest
import com.google.gson.annotations.SerializedName

class TicketObjectsRequest(
	@SerializedName("filter") private val filter: TicketObjectsFilterRequest,
	@SerializedName("limit") private val limit: Int,
	@SerializedName("offset") private val offset: Int,
	@SerializedName("orders") private val orders: List<OrderRequest>
) : SpaceRequestBody()
