/*
 * Gson model of a generic min/max pair, converted to the domain Range.
 */
package com.mirarel.dataspace.searchhistory

import com.core.models.data.filter.Range
import com.google.gson.annotations.SerializedName

class RangeResponse<T> {
    @get:JvmName("getMin") @SerializedName("min") val min: T? = null
    @SerializedName("max") private val max: T? = null
    /**
     * Either bound stays null when its key is missing from the JSON.
     */
    fun toDomain(): Range<T> = Range(min, max)
}
