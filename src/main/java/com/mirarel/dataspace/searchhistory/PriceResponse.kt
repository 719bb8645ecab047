/*
 * Gson model of a price filter with currency, a single price and a min/max bound pair.
 */
package com.mirarel.dataspace.searchhistory

import com.core.models.data.filter.Range
import com.google.gson.annotations.SerializedName

data class PriceResponse(
    @SerializedName("currencyId")
    val currencyId: Long?,
    @SerializedName("price")
    val price: Long?,
    @SerializedName("min")
    private val min: Long?,
    @SerializedName("max")
    private val max: Long?
) {
    /**
     * Only min and max reach the domain Range; currencyId and price are dropped.
     */
    fun toDomain(): Range<Long> = Range(min, max)
}
