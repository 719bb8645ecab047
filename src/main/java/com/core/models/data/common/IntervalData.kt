/*
 * Gson model of a min/max range with both bounds as optional strings.
 */
package com.core.models.data.common

import com.google.gson.annotations.SerializedName

data class IntervalData(
    @SerializedName("min") val min: String?,
    @SerializedName("max") val max: String?
)
