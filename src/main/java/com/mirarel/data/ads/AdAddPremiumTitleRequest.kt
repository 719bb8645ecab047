/*
 * Gson-serialized body for adding a premium title, with its private fields sent under the
 * upload_id, premium and premium_title keys.
 */
package com.mirarel.data.ads

import com.google.gson.annotations.SerializedName

class AdAddPremiumTitleRequest(
    @SerializedName("upload_id")
    private val uploadId: String,
    @SerializedName("premium")
    private val premium: String,
    @SerializedName("premium_title")
    private val premiumTitle: String
)
