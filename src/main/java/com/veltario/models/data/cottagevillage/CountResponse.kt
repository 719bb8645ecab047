/*
 * Holds a single count read from the JSON key "count".
 */
package com.veltario.models.data.cottagevillage

import com.google.gson.annotations.SerializedName

data class CountResponse(
    @SerializedName("count") val count: Int
)
