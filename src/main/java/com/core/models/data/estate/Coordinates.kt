package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

/**
 * An object's own coordinates as the API sends them; either part may be missing or not a number.
 */
class Coordinates {
    @SerializedName("latitude")
    val latitude: String? = null

    @SerializedName("longitude")
    val longitude: String? = null
}
