/*
 * Options part of the realtor search body, carrying limit, offset and orders, which Gson writes
 * under those same names.
 */
package com.veltario.models.data.shows.alienRealtor

import com.core.models.data.network.space.SpaceOrdersRequest
import com.google.gson.annotations.SerializedName

data class FindAlienRealtorRequestOptions(
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("orders")
    val orders: SpaceOrdersRequest
)
