package com.dorroro.ads.data.response

import com.core.stuffs.date.convertBySDFOrNull
import com.dorroro.ads.data.domain.AdsCurrentAuctionBetsSchedule
import com.dorroro.ads.data.domain.AdsData
import com.dorroro.ads.data.domain.AdsIntegrationError
import com.dorroro.ads.data.domain.AdsPremium
import com.dorroro.ads.data.domain.AdsSiteLink

/**
 * Maps the wire model to AdsData. Only objectPriority turns an empty string into null; the other
 * numbers are converted without that guard.
 */
fun AdsResponse.toDomain(): AdsData {
    // Top-level dates use the pattern with time of day, while premium and auction dates use the
    // date-only pattern. isEditLock is true only for the value 1, so null or any other number
    // gives false.
    return AdsData(
        id = objectId?.toLong(),
        printId = uplexrObjectId?.toLong(),
        objectId = uploadId?.toLong(),
        link = uplLink,
        uploadName = uploadName,
        uploadAlias = uploadAlias,
        dateStart = dateStart.convertBySDFOrNull("yyyy-MM-dd HH:mm:ss"),
        dateEnd = dateStop.convertBySDFOrNull("yyyy-MM-dd HH:mm:ss"),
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
            // Arguments are positional, so their order must follow the AdsPremium parameter list.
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
            AdsCurrentAuctionBetsSchedule(
                id = it.id?.toLong(),
                objectId = it.objectId?.toLong(),
                agentId = it.agentId?.toLong(),
                uploadId = it.uploadId?.toLong(),
                bet = it.bet?.toInt(),
                dateStart = it.dateStart.convertBySDFOrNull("yyyy-MM-dd"),
                dateEnd = it.dateStop.convertBySDFOrNull("yyyy-MM-dd"),
                status = it.status,
            )
        },
        shouldHaveAuctionIcon = shouldHaveAuctionIcon,
        siteLink = siteLink?.let {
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
            // The manual text becomes the alert window body.
            AdsIntegrationError(
                needShow = it.isNeedShow,
                title = it.title,
                alertWindowBody = it.manual,
            )
        },
    )
}
