package com.dorroro.ads.data.response

import com.google.gson.annotations.SerializedName

data class AdsResponse(
    @SerializedName("object_id")
    val objectId: String?,
    @SerializedName("uplexr_object_id")
    val uplexrObjectId: String?,
    @SerializedName("upload_id")
    val uploadId: String?,
    @SerializedName("upl_link")
    val uplLink: String?,
    @SerializedName("upload_name")
    val uploadName: String?,
    @SerializedName("upload_alias")
    val uploadAlias: String?,
    @SerializedName("date_start")
    val dateStart: String?,
    @SerializedName("date_stop")
    val dateStop: String?,
    @SerializedName("date_last")
    val dateLast: String?,
    @SerializedName("object_priority")
    val objectPriority: String?,
    @SerializedName("object_status")
    val objectStatus: String?,
    @SerializedName("city_id")
    val cityId: String?,
    @SerializedName("agent_id")
    val agentId: String?,
    @SerializedName("agent_name")
    val agentName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("upl_price")
    val uplPrice: String?,
    @SerializedName("upload_price")
    val uploadPrice: String?,
    @SerializedName("uploaded_count")
    val uploadedCount: String?,
    @SerializedName("uploaded_sum")
    val uploadedSum: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("premium")
    val premium: AdsPremiumResponse?,
    @SerializedName("next_premium")
    val nextPremium: Boolean?,
    @SerializedName("status_info")
    val statusInfo: Boolean?,
    @SerializedName("currentAuctionBetsSchedule")
    val auction: AdsCurrentAuctionBetsScheduleResponse?,
    @SerializedName("shouldHaveAuctionIcon")
    val shouldHaveAuctionIcon: Boolean?,
    @SerializedName("integration_errors")
    val integrationErrors: List<AdsIntegrationErrorsResponse>?,
    @SerializedName("site_link")
    val siteLink: AdsSiteLinkResponse?,
    @SerializedName("dop")
    val isEditLock: Int,
    @SerializedName("till_to_deposit")
    val tillToDeposit: Boolean?,
    @SerializedName("photo_ids")
    val photoIds: List<String>?,
    @SerializedName("layout_ids")
    val layoutIds: List<String>?
)
