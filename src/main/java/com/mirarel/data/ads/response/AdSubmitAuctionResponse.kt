/*
 * Holds a submit result from JSON; only isSuccess is readable outside.
 */
package com.mirarel.data.ads.response

import com.google.gson.annotations.SerializedName

data class AdSubmitAuctionResponse(
    @SerializedName("success") val isSuccess: Boolean?,
    @SerializedName("message") private val message: String?
)
