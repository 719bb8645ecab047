package com.mirarel.data.ads.domain

import com.core.stuffs.date.convertBySDF
import com.mirarel.data.ads.BetAuctionSubmit
import java.util.Date

data class AuctionBet(
    val startDate: Date? = null,
    val endDate: Date? = null,
    val betValue: Long? = null
) {
    fun toRequest(adsId: Long): BetAuctionSubmit {
        return BetAuctionSubmit(
            dateStartRequest = convertBySDF(startDate, "yyyy-MM-dd"),
            dateEndRequest = convertBySDF(endDate, "yyyy-MM-dd"),
            adsIdRequest = adsId.toString(),
            betRequest = betValue.toString()
        )
    }
}
