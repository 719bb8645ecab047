package com.mirarel.data.shows.response

import com.google.gson.annotations.SerializedName

/**
 * Every address part is nullable, since the server may omit any of them.
 */
data class SellAddressResponse(
    @SerializedName("city") val city: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("district") val district: String?,
    @SerializedName("house_num") val houseNum: String?,
    @SerializedName("porch") val porch: String?
)
