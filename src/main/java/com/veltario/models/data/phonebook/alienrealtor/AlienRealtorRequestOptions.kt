/*
 * Paging and ordering for a realtor list request; limit, offset and orders have no defaults, so
 * every request must supply all three.
 */
package com.veltario.models.data.phonebook.alienrealtor

import com.core.models.data.network.space.SpaceOrdersRequest
import com.google.gson.annotations.SerializedName

data class AlienRealtorRequestOptions(
	@SerializedName("limit") private val limit: Int,
	@SerializedName("offset") private val offset: Int,
	@SerializedName("orders") private val orders: SpaceOrdersRequest
)
