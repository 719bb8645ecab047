package com.veltario.models.data.ads.platforms

import com.core.models.data.currency.CommonCurrency
import com.google.gson.annotations.SerializedName

data class PlatformsWithTicketResponse(
    @SerializedName("ticketId") private var ticketId: Long,
    @SerializedName("feeds") private var feeds: List<PlatformResponse>
) {
    /**
     * Each feed is converted with the same currency list, and the feed order is kept.
     */
    fun toDomain(currencies: List<CommonCurrency>) = PlatformsWithTicket(
        ticketId = ticketId,
        platforms = feeds.map { it.toDomain(currencies) }
    )
}
