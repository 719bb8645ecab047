/*
 * Gson serializes this request body with a layout's order and its layout_load_type string.
 */
package com.quararo.objects.estate.layouts

import com.google.gson.annotations.SerializedName

data class UpdateLayoutRequest(
    @SerializedName("order")
    private val order: Int,
    @SerializedName("layout_load_type")
    private val type: String
)
