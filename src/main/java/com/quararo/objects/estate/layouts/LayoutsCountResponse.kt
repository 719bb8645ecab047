/*
 * Holds three string fields that Gson fills from the replanning, generic and series keys of the
 * response.
 */
package com.quararo.objects.estate.layouts

import com.google.gson.annotations.SerializedName

data class LayoutsCountResponse(
    @SerializedName("replanning")
    val replanning: String,
    @SerializedName("generic")
    val generic: String,
    @SerializedName("series")
    val series: String
)
