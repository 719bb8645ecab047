/*
 * Flattens a list of advert drafts into one creation request holding one AdvertRequest per
 * platform of each draft. Each draft's ticket id, description, attachments and autoContent flag
 * are copied into all of its platforms' requests. Feed id, period count and premium come from the
 * platform, and every request is sent active with status 1. An auction block is built only when
 * the platform has a bet size, with both dates passed through convertBySDF in the UTC zone.
 */
package com.veltario.models.data.ads.create

import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.ads.platforms.PlatformCost

/**
 * Получение запроса на создание объявлений из списка [AdvertsCreate]
 */
fun List<AdvertsCreate>.toRequest(): CreateAdvertsRequest {
    val adverts = arrayListOf<AdvertRequest>()
    // Requests keep draft order, then platform order within each draft. For example, drafts with 3
    // and 1 platforms give 4 requests. An empty list, or drafts with no platforms, yields an empty
    // adverts list rather than an error.
    forEach { advertDomain ->
        advertDomain.platforms.forEach { platform ->
            val advertRequest = AdvertRequest(
                ticketId = advertDomain.ticketId,
                feedId = platform.id,
                periods = platform.periodCount,
                isActive = true,
                description = advertDomain.description,
                attachments = advertDomain.attachments,
                premiumId = platform.premiumStatusId,
                premiumTitle = platform.premiumStatusTitle,
                status = 1,
                autoContent = advertDomain.autoContent,
                auction = platform.auctionBetSize?.let { bet ->
                    AuctionRequest(
                        convertBySDF(
                            platform.auctionDateStart,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            AdvertsCreate.TIME_ZONE
                        ),
                        convertBySDF(
                            platform.auctionDateEnd,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            AdvertsCreate.TIME_ZONE
                        ),
                        bet.toInt()
                    )
                },
            )
            adverts.add(advertRequest)
        }
    }
    return CreateAdvertsRequest(adverts)
}
