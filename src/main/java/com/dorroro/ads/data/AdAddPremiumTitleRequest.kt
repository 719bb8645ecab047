/*
 * Gson request body carrying upload_id, premium and premium_title as non-null JSON string fields.
 */
package com.dorroro.ads.data

import com.google.gson.annotations.SerializedName

class AdAddPremiumTitleRequest(
    @SerializedName("upload_id") private val uploadId: String,
    @SerializedName("premium") private val premium: String,
    @SerializedName("premium_title") private val premiumTitle: String
)
