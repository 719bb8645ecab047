/*
 * Gson-serialized body carrying only the new premium title under premium_title.
 */
package com.mirarel.data.ads

import com.google.gson.annotations.SerializedName

class AdChangePremiumRequest(
    @SerializedName("premium_title")
    private val premiumTitle: String
)
