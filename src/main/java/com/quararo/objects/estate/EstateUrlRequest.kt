package com.quararo.objects.estate

import com.google.gson.annotations.SerializedName

/**
 * A link to an estate page that the server resolves to the estate behind it.
 */
data class EstateUrlRequest(
    @SerializedName("url")
    val url: String
)
