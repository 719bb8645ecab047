package com.mirarel.features.ads.auction

import com.veltario.models.data.ads.Auction
import java.util.Date

/**
 * The auction chosen on the auction screen for one platform: sent back to the ad screens as a
 * result, or saved for the advert as [auction].
 */
data class AuctionData(
    val platformId: Long,
    val dateStart: Date,
    val dateEnd: Date,
    val betSize: Int,
    val betDays: Int
) {
    /** The ad screens read the number of bet days under this name. */
    val daysAmount: Int get() = betDays

    val auction: Auction get() = Auction(dateStart, dateEnd, betSize, betDays)
}
