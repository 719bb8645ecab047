/*
 * Bet period and amount for an auction, turned into a BetAuctionSubmit request for a given ad.
 */
package com.mirarel.data.ads.domain

import com.core.stuffs.date.convertBySDF
import com.mirarel.data.ads.BetAuctionSubmit
import java.util.Date

data class AuctionBet(
    val startDate: Date? = null,
    val endDate: Date? = null,
    val betValue: Long? = null
) {
    /**
     * Dates are formatted as yyyy-MM-dd, and the ad id and bet are sent as strings; a null
     * betValue is sent as the text "null".
     */
    fun toRequest(adsId: Long): BetAuctionSubmit {
        return BetAuctionSubmit(
            dateStart = convertBySDF(startDate, "yyyy-MM-dd"),
            dateStop = convertBySDF(endDate, "yyyy-MM-dd"),
            uploadId = adsId.toString(),
            bet = betValue.toString()
        )
    }
}
