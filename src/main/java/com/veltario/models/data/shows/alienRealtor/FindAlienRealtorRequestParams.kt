/*
 * Filter part of the realtor search body; both cityIds and phone are nullable.
 */
package com.veltario.models.data.shows.alienRealtor

import com.google.gson.annotations.SerializedName

data class FindAlienRealtorRequestParams(
    @SerializedName("cityIds")
    val cityIds: List<Long>?,
    @SerializedName("phone")
    val phone: String?
)
