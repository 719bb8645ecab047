/*
 * Request body asking for one page of a cottage queue's objects, filtered by object type ids,
 * paged by limit and offset, with optional sort orders.
 */
package com.veltario.models.data.cottagevillage.queue

import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.space.data.common.order.OrderRequest
import com.google.gson.annotations.SerializedName

/**
 * Gson writes the private fields under their annotated keys.
 */
data class CottageVillageQueueRequest(
    @SerializedName("cottageQueueId")
    private val cottageQueueId: Long,
    @SerializedName("objectTypeIds")
    private val objectTypeIds: List<Long>,
    @SerializedName("limit")
    private val limit: Int,
    @SerializedName("offset")
    private val offset: Int,
    @SerializedName("orders")
    private val orders: List<OrderRequest>?
) : SpaceRequestBody()
