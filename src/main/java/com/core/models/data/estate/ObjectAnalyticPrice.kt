/*
 * Gson model of an analytic price value and a rejection, both optional strings.
 */
package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

class ObjectAnalyticPrice(
        @SerializedName("analitic_price") val value: String? = null,
        @SerializedName("rejection") val rejection: String? = null
)
