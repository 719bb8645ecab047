/*
 * Request body sent under the JSON keys filter, limit, offset and orders; the fields are private,
 * so callers set them only through the constructor.
 */
package com.veltario.models.data.cottagevillage

import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.space.data.common.order.OrderRequest
import com.veltario.models.data.filter.TicketObjectsFilterRequest
import com.google.gson.annotations.SerializedName

data class CottageVillageRequest(
    @SerializedName("filter") private val filter: TicketObjectsFilterRequest,
    @SerializedName("limit") private val limit: Int,
    @SerializedName("offset") private val offset: Int,
    @SerializedName("orders") private val orders: List<OrderRequest>?) : SpaceRequestBody()
