/*
 * Gson shape of one sort entry: an order string and a predicate id.
 */
package com.core.models.data.network.space

import com.google.gson.annotations.SerializedName

data class SpaceOrderRequest(
    @SerializedName("order")
    private val order: String,
    @SerializedName("predicate")
    private val predicate: Int
)
