/*
 * Tariff part of a platform response. Period and currencyId may be absent, while price and
 * defaultPeriodsCount are declared non-null.
 */
package com.veltario.models.data.ads.platforms

import com.google.gson.annotations.SerializedName

data class TariffResponse(
    @SerializedName("price") val price: Float,
    @SerializedName("period") val period: Int?,
    @SerializedName("defaultPeriodsCount") val defaultPeriodsCount: Int,
    @SerializedName("currencyId") val currencyId: Long?
)
