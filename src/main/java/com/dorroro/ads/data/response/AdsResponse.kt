package com.dorroro.ads.data.response

import com.core.stuffs.date.convertBySDFOrNull
import com.dorroro.ads.data.domain.AdsCurrentAuctionBetsSchedule
import com.dorroro.ads.data.domain.AdsData
import com.dorroro.ads.data.domain.AdsIntegrationError
import com.dorroro.ads.data.domain.AdsPremium
import com.dorroro.ads.data.domain.AdsSiteLink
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

/**
 * All conversion happens in one constructor call, so one bad numeric string fails the whole
 * record. toLong and toFloat throw NumberFormatException on text such as an empty string or "12a".
 */
fun AdsResponse.toDomain(): AdsData {
    // Timestamps at this level use the date-and-time pattern, while premium and auction dates
    // below use the date-only pattern. objectPriority is the only field that screens out empty
    // strings: "" becomes null and "7" becomes 7L.
    return AdsData(
        objectId = objectId?.toLong(),
        uplexrObjectId = uplexrObjectId?.toLong(),
        uploadId = uploadId?.toLong(),
        uplLink = uplLink,
        uploadName = uploadName,
        uploadAlias = uploadAlias,
        dateStart = dateStart.convertBySDFOrNull("yyyy-MM-dd HH:mm:ss"),
        dateStop = dateStop.convertBySDFOrNull("yyyy-MM-dd HH:mm:ss"),
        dateLast = dateLast.convertBySDFOrNull("yyyy-MM-dd HH:mm:ss"),
        objectPriority = objectPriority?.takeIf(String::isNotEmpty)?.toLong(),
        objectStatus = objectStatus,
        cityId = cityId?.toLong(),
        agentId = agentId?.toLong(),
        agentName = agentName,
        description = description,
        uplPrice = uplPrice?.toFloat(),
        uploadPrice = uploadPrice?.toFloat(),
        uploadedCount = uploadedCount?.toLong(),
        uploadedSum = uploadedSum?.toFloat(),
        title = title,
        premium = premium?.let {
            // Arguments are passed by position, so their order must keep matching AdsPremium's
            // constructor. The two dates are parsed only when present.
            AdsPremium(
                it.id,
                it.price,
                it.statusId,
                it.status,
                it.statusName,
                it.title,
                it.period,
                it.dateStart?.convertBySDFOrNull("yyyy-MM-dd"),
                it.dateStop?.convertBySDFOrNull("yyyy-MM-dd"),
                it.type,
            )
        },
        tillToDeposit = tillToDeposit,
        nextPremium = nextPremium,
        statusInfo = statusInfo,
        currentAuctionBetsSchedule = auction?.let {
            // Ids are converted like the top-level ones, bet is narrowed with toInt, and both
            // dates use the date-only pattern.
            AdsCurrentAuctionBetsSchedule(
                id = it.id?.toLong(),
                objectId = it.objectId?.toLong(),
                agentId = it.agentId?.toLong(),
                uploadId = it.uploadId?.toLong(),
                bet = it.bet?.toInt(),
                dateStart = it.dateStart.convertBySDFOrNull("yyyy-MM-dd"),
                dateStop = it.dateStop.convertBySDFOrNull("yyyy-MM-dd"),
                status = it.status,
            )
        },
        shouldHaveAuctionIcon = shouldHaveAuctionIcon,
        siteLink = siteLink?.let {
            // The url, title and text are copied unchanged; only a missing site_link object yields
            // null.
            AdsSiteLink(
                url = it.url,
                title = it.title,
                text = it.text,
            )
        },
        photoIds = photoIds,
        layoutIds = layoutIds,
        isEditLock = isEditLock == 1,
        integrationErrors = integrationErrors?.map {
            // Each error maps one-to-one in order, so a null list stays null and an empty list
            // stays empty.
            AdsIntegrationError(
                isNeedShow = it.isNeedShow,
                title = it.title,
                manual = it.manual,
            )
        },
    )
}
