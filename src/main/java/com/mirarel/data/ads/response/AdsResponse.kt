package com.mirarel.data.ads.response

import com.google.gson.annotations.SerializedName

class AdsResponse {
    @SerializedName("object_id")
    val objectId: String? = null

    @SerializedName("uplexr_object_id")
    val uplexrObjectId: String? = null

    @SerializedName("upload_id")
    val uploadId: String? = null

    @SerializedName("upl_link")
    val uplLink: String? = null

    @SerializedName("upload_name")
    val uploadName: String? = null

    @SerializedName("upload_alias")
    val uploadAlias: String? = null

    @SerializedName("date_start")
    val dateStart: String? = null

    @SerializedName("date_stop")
    val dateStop: String? = null

    @SerializedName("date_last")
    val dateLast: String? = null

    @SerializedName("object_priority")
    val objectPriority: String? = null

    @SerializedName("object_status")
    val objectStatus: String? = null

    @SerializedName("city_id")
    val cityId: String? = null

    @SerializedName("agent_id")
    val agentId: String? = null

    @SerializedName("agent_name")
    val agentName: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("upl_price")
    val uplPrice: String? = null

    @SerializedName("upload_price")
    val uploadPrice: String? = null

    @SerializedName("uploaded_count")
    val uploadedCount: String? = null

    @SerializedName("uploaded_sum")
    val uploadedSum: String? = null

    @SerializedName("title")
    val title: String? = null

    /**
     * Gson reads this nested object into AdsPremiumResponse. When it is converted, its dates use
     * the date-only pattern yyyy-MM-dd.
     */
    @SerializedName("premium")
    val premium: AdsPremiumResponse? = null

    @SerializedName("next_premium")
    val nextPremium: Boolean? = null

    @SerializedName("status_info")
    val statusInfo: Boolean? = null

    /**
     * Bound to the camelCase key currentAuctionBetsSchedule, unlike the snake_case keys around it.
     * The Kotlin name can change freely because Gson reads the annotation, but the key string must
     * match the server.
     */
    @SerializedName("currentAuctionBetsSchedule")
    val auction: AdsCurrentAuctionBetsScheduleResponse? = null

    @SerializedName("shouldHaveAuctionIcon")
    val shouldHaveAuctionIcon: Boolean? = null

    @SerializedName("integration_errors")
    val integrationErrors: List<AdsIntegrationErrorsResponse>? = null

    @SerializedName("site_link")
    val siteLink: AdsSiteLinkResponse? = null

    @SerializedName("dop")
    val isEditLock = 0

    @SerializedName("till_to_deposit")
    val tillToDeposit: Boolean? = null

    @SerializedName("photo_ids")
    val photoIds: List<String>? = null

    @SerializedName("layout_ids")
    val layoutIds: List<String>? = null

    /**
     * Compares all thirty-one properties in declaration order and returns at the first difference.
     * Lists compare by content, and premium compares field by field through AdsPremiumResponse's
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsResponse) return false

        if (objectId != other.objectId) return false
        if (uplexrObjectId != other.uplexrObjectId) return false
        if (uploadId != other.uploadId) return false
        if (uplLink != other.uplLink) return false
        if (uploadName != other.uploadName) return false
        if (uploadAlias != other.uploadAlias) return false
        if (dateStart != other.dateStart) return false
        if (dateStop != other.dateStop) return false
        if (dateLast != other.dateLast) return false
        if (objectPriority != other.objectPriority) return false
        if (objectStatus != other.objectStatus) return false
        if (cityId != other.cityId) return false
        if (agentId != other.agentId) return false
        if (agentName != other.agentName) return false
        if (description != other.description) return false
        if (uplPrice != other.uplPrice) return false
        if (uploadPrice != other.uploadPrice) return false
        if (uploadedCount != other.uploadedCount) return false
        if (uploadedSum != other.uploadedSum) return false
        if (title != other.title) return false
        if (premium != other.premium) return false
        if (nextPremium != other.nextPremium) return false
        if (statusInfo != other.statusInfo) return false
        if (auction != other.auction) return false
        if (shouldHaveAuctionIcon != other.shouldHaveAuctionIcon) return false
        if (integrationErrors != other.integrationErrors) return false
        if (siteLink != other.siteLink) return false
        if (isEditLock != other.isEditLock) return false
        if (tillToDeposit != other.tillToDeposit) return false
        if (photoIds != other.photoIds) return false
        if (layoutIds != other.layoutIds) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null property adds 0. The running value is multiplied by 31 before each next term,
        // and Int overflow simply wraps around.
        var result = objectId.hashCode()
        result = 31 * result + uplexrObjectId.hashCode()
        result = 31 * result + uploadId.hashCode()
        result = 31 * result + uplLink.hashCode()
        result = 31 * result + uploadName.hashCode()
        result = 31 * result + uploadAlias.hashCode()
        result = 31 * result + dateStart.hashCode()
        result = 31 * result + dateStop.hashCode()
        result = 31 * result + dateLast.hashCode()
        result = 31 * result + objectPriority.hashCode()
        result = 31 * result + objectStatus.hashCode()
        result = 31 * result + cityId.hashCode()
        result = 31 * result + agentId.hashCode()
        result = 31 * result + agentName.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + uplPrice.hashCode()
        result = 31 * result + uploadPrice.hashCode()
        result = 31 * result + uploadedCount.hashCode()
        result = 31 * result + uploadedSum.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + premium.hashCode()
        result = 31 * result + nextPremium.hashCode()
        result = 31 * result + statusInfo.hashCode()
        result = 31 * result + auction.hashCode()
        result = 31 * result + shouldHaveAuctionIcon.hashCode()
        result = 31 * result + integrationErrors.hashCode()
        result = 31 * result + siteLink.hashCode()
        // isEditLock is a plain Int, so it is added as it stands; this is the same number its
        // hashCode would give.
        result = 31 * result + isEditLock
        result = 31 * result + tillToDeposit.hashCode()
        result = 31 * result + photoIds.hashCode()
        result = 31 * result + layoutIds.hashCode()
        return result
    }

    /**
     * Prints every property, and nested objects appear through their own toString, so the premium
     * fields show inline.
     */
    override fun toString(): String {
        return "AdsResponse(objectId=$objectId, uplexrObjectId=$uplexrObjectId, uploadId=$uploadId, uplLink=$uplLink, uploadName=$uploadName, uploadAlias=$uploadAlias, dateStart=$dateStart, dateStop=$dateStop, dateLast=$dateLast, objectPriority=$objectPriority, objectStatus=$objectStatus, cityId=$cityId, agentId=$agentId, agentName=$agentName, description=$description, uplPrice=$uplPrice, uploadPrice=$uploadPrice, uploadedCount=$uploadedCount, uploadedSum=$uploadedSum, title=$title, premium=$premium, nextPremium=$nextPremium, statusInfo=$statusInfo, auction=$auction, shouldHaveAuctionIcon=$shouldHaveAuctionIcon, integrationErrors=$integrationErrors, siteLink=$siteLink, isEditLock=$isEditLock, tillToDeposit=$tillToDeposit, photoIds=$photoIds, layoutIds=$layoutIds)"
    }
}
