/*
 * Price filter body: currency id plus optional bounds, each under its JSON key.
 */
package com.core.models.space.data.objects.filter

import com.google.gson.annotations.SerializedName

data class PriceRequest(
    @SerializedName("currencyId") private val currencyId: Long?,
    @SerializedName("min") private val min: Long?,
    @SerializedName("max") private val max: Long?
)
