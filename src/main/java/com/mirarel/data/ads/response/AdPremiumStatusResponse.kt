/*
 * Carries one premium status from JSON with all values as text; only statusId is declared
 * non-null.
 */
package com.mirarel.data.ads.response

import com.google.gson.annotations.SerializedName

data class AdPremiumStatusResponse(
    @SerializedName("status_id") val statusId: String,
    @SerializedName("price") val price: String?,
    @SerializedName("head") val head: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("period") val period: String?
)
