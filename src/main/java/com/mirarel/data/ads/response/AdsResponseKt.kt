/*
 * Converts a raw AdsResponse into the domain AdsData in one pass. Numeric strings are parsed with
 * toLong, toFloat and toInt, date strings with convertBySDFOrNull, and the nested premium,
 * auction, site link and integration error objects are rebuilt as domain types. @file:JvmName sets
 * AdsResponseKt as the class name Java callers use for this function.
 */
@file:JvmName("AdsResponseKt")

package com.mirarel.data.ads.response

import com.core.stuffs.date.convertBySDFOrNull
import com.mirarel.data.ads.domain.AdsCurrentAuctionBetsSchedule
import com.mirarel.data.ads.domain.AdsData
import com.mirarel.data.ads.domain.AdsIntegrationError
import com.mirarel.data.ads.domain.AdsPremium
import com.mirarel.data.ads.domain.AdsSiteLink

/**
 * A non-numeric id, count or price string makes toLong or toFloat throw NumberFormatException,
 * with no fallback. Only objectPriority turns an empty string into null.
 */
fun AdsResponse.toDomain(): AdsData {
    // Arguments are positional, so their order must follow the AdsData constructor, and many
    // neighbours share a type, so a swap would compile but misplace values. Premium and auction
    // dates use yyyy-MM-dd while the ad's own dates include the time. isEditLock becomes true only
    // for 1.
    return AdsData(
        objectId?.toLong(),
        uplexrObjectId?.toLong(),
        uploadId?.toLong(),
        uplLink,
        uploadName,
        uploadAlias,
        dateStart.convertBySDFOrNull("yyyy-MM-dd HH:mm:ss"),
        dateStop.convertBySDFOrNull("yyyy-MM-dd HH:mm:ss"),
        dateLast.convertBySDFOrNull("yyyy-MM-dd HH:mm:ss"),
        // an empty priority is treated as absent
        if (!objectPriority.isNullOrEmpty()) objectPriority.toLong() else null,
        objectStatus,
        cityId?.toLong(),
        agentId?.toLong(),
        agentName,
        description,
        uplPrice?.toFloat(),
        uploadPrice?.toFloat(),
        uploadedCount?.toLong(),
        uploadedSum?.toFloat(),
        title,
        if (premium != null) AdsPremium(
            premium.id,
            premium.price,
            premium.statusId,
            premium.status,
            premium.statusName,
            premium.title,
            premium.period,
            premium.dateStart?.convertBySDFOrNull("yyyy-MM-dd"),
            premium.dateStop?.convertBySDFOrNull("yyyy-MM-dd"),
            premium.type
        ) else null,
        nextPremium,
        statusInfo,
        if (auction != null) AdsCurrentAuctionBetsSchedule(
            auction.id?.toLong(),
            auction.objectId?.toLong(),
            auction.agentId?.toLong(),
            auction.uploadId?.toLong(),
            auction.status,
            auction.dateStart.convertBySDFOrNull("yyyy-MM-dd"),
            auction.dateStop.convertBySDFOrNull("yyyy-MM-dd"),
            auction.bet?.toInt()
        ) else null,
        shouldHaveAuctionIcon,
        if (siteLink != null) AdsSiteLink(siteLink.url, siteLink.title, siteLink.text) else null,
        tillToDeposit,
        photoIds,
        layoutIds,
        isEditLock == 1,
        integrationErrors?.map { AdsIntegrationError(it.isNeedShow, it.title, it.manual) }
    )
}
