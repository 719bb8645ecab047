/*
 * Gson model read from JSON: values stay raw strings, key "km" lands in distanceToCenter, and the
 * nested "trakt" object becomes an ObjectTract.
 */
package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

class ObjectDistrict {
    @SerializedName("id")
    val id: Long = 0

    @SerializedName("name")
    val name: String? = null

    @SerializedName("coords")
    val coords: String? = null

    @SerializedName("km")
    val distanceToCenter: String? = null

    @SerializedName("in_border_city")
    val inBorderCity: String? = null

    @SerializedName("trakt")
    val tract: ObjectTract? = null
}
