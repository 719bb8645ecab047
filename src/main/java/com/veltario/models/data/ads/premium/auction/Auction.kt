/*
 * Holds an auction's dates, current bet and bet limits in one currency, and toUi turns them into
 * display text: the day difference between the dates times the bet gives the total cost, both
 * dates become day.month.year strings, and the limits and step fill a string resource.
 */
package com.veltario.models.data.ads.premium.auction

import com.core.models.data.currency.CommonCurrency
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.date.differenceInDays
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import java.util.Date

data class Auction(
    private val currency: CommonCurrency,
    val dateStart: Date = Date(),
    val dateEnd: Date = Date(),
    val betSize: Int = 0,
    private val minBet: Int = 0,
    private val maxBet: Int = 0,
    val step: Int = 0
) {
    fun toUi(resources: ResourceManager): AuctionUi {
        val difference = dateEnd.differenceInDays(dateStart)
        // A day difference of 7 with betSize 50 gives a totalCost of 350.
        val totalCost = difference * betSize
        return AuctionUi(
            totalCost = "${totalCost} ${currency.symbol}",
            dateStart = convertBySDF(dateStart, "dd.MM.yyyy"),
            dateEnd = convertBySDF(dateEnd, "dd.MM.yyyy"),
            betSize = betSize,
            description = resources.getString(
                R.string.auction_description,
                "$minBet ${currency.symbol}",
                "$maxBet ${currency.symbol}",
                step
            ),
            minBet = minBet,
            maxBet = maxBet,
            step = step
        )
    }
}
