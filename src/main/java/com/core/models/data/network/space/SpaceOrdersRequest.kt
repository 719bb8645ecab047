/*
 * Gson shape that pairs a field name with an integer direction.
 */
package com.core.models.data.network.space

import com.google.gson.annotations.SerializedName

data class SpaceOrdersRequest(
    @SerializedName("field")
    private val field: String,
    @SerializedName("direction")
    private val direction: Int
)
