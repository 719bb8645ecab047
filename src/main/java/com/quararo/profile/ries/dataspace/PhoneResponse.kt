/*
 * Gson model of one phone entry: a private numeric type and a string value.
 */
package com.quararo.profile.ries.dataspace

import com.google.gson.annotations.SerializedName

internal data class PhoneResponse(
    @SerializedName("type") private val type: Long,
    @SerializedName("value") val value: String,
)
