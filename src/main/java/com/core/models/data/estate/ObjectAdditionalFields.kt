/*
 * Gson model of four optional extra object attributes, each received as a raw string and not
 * parsed into a boolean or number.
 */
package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

class ObjectAdditionalFields(
        @SerializedName("rural_mortgage") val ruralMortgage: String? = null,
        @SerializedName("heating") val heating: String? = null,
        @SerializedName("short_period") val shortPeriod: String? = null,
        @SerializedName("renter_exist") val renterExist: String? = null
)
