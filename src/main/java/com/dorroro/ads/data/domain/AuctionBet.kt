/*
 * Holds an auction bet's date range and value, and turns them into a BetAuctionSubmit request
 * whose fields are all strings.
 */
package com.dorroro.ads.data.domain

import com.core.stuffs.date.convertBySDF
import com.dorroro.ads.data.BetAuctionSubmit
import java.util.Date

data class AuctionBet(
    val startDate: Date? = null,
    val endDate: Date? = null,
    val betValue: Long? = null
) {
    /**
     * Both dates are formatted with the pattern yyyy-MM-dd; betValue goes through toString on a
     * nullable Long, so a null value becomes the text "null".
     */
    fun toRequest(
        uploadId: Long
    ) = BetAuctionSubmit(
        dateStart = startDate.convertBySDF("yyyy-MM-dd"),
        dateStop = endDate.convertBySDF("yyyy-MM-dd"),
        uploadId = uploadId.toString(),
        bet = betValue.toString()
    )
}
