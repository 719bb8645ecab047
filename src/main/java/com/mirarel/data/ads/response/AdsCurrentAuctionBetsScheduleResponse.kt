/*
 * Mirrors one scheduled auction bet from JSON, keeping the ids, status, dates and bet amount as
 * nullable strings that are not parsed here.
 */
package com.mirarel.data.ads.response

import com.google.gson.annotations.SerializedName

data class AdsCurrentAuctionBetsScheduleResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("object_id") val objectId: String?,
    @SerializedName("agent_id") val agentId: String?,
    @SerializedName("upload_id") val uploadId: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("date_start") val dateStart: String?,
    @SerializedName("date_stop") val dateStop: String?,
    @SerializedName("bet") val bet: String?
)
