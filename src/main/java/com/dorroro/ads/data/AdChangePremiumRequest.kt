/*
 * Gson request body sending only a non-null premium_title string.
 */
package com.dorroro.ads.data

import com.google.gson.annotations.SerializedName

class AdChangePremiumRequest(
    @SerializedName("premium_title") private val premiumTitle: String
)
