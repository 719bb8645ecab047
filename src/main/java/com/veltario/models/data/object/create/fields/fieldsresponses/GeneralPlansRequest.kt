/*
 * Paged request body for the given address ids and sort orders; by default it asks for one item
 * from offset zero. As a data class, equal arguments give equal requests.
 */
package com.veltario.models.data.`object`.create.fields.generalPlans

import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.space.data.common.order.OrderRequest
import com.google.gson.annotations.SerializedName

data class GeneralPlansRequest(
	@SerializedName("addressIds") private val addressIds: List<Long>,
	@SerializedName("limit") private val limit: Int = 1,
	@SerializedName("offset") private val offset: Int = 0,
	@SerializedName("orders") private val orders: List<OrderRequest>
) : SpaceRequestBody()
