package com.dorroro.ads.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON reads as null.
 */
data class AdsPremiumResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("price")
    val price: Float?,
    @SerializedName("status_id")
    val statusId: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("status_name")
    val statusName: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("period")
    val period: Int?,
    @SerializedName("date_start")
    val dateStart: String?,
    @SerializedName("date_stop")
    val dateStop: String?,
    @SerializedName("type")
    val type: String?
)
