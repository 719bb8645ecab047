/*
 * Carries the priced summary of one platform selection and rebuilds it for a new number of
 * periods. price always keeps the single-period value, and setPeriodCount derives the total and
 * the placement range from it.
 */
package com.veltario.models.data.ads.platforms

import com.core.models.data.currency.CommonCurrency
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.date.offset
import com.core.stuffs.numbers.getFormatAsPrice
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.data.ads.Auction
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

data class PlatformCost(
    val id: Long,
    val datePlacement: String,
    val price: Double,
    val currency: CommonCurrency,
    val meta: String,
    val name: String,
    val period: Int,
    val periodCount: Int,
    val isPremiumStatusAvailable: Boolean,
    val premiumStatusId: Long,
    val premiumStatusTitle: String,
    val premiumStatusDescription: String?,
    val premiumStatusPrice: Double,
    val hasAuction: Boolean,
    val auctionDateStart: Date?,
    val auctionDateEnd: Date?,
    val auctionBetSize: Int?,
    val auctionDaysAmount: Int?
) {
    /**
     * An Auction comes back only if all four fields are set. toPlatformCost sets them together or
     * leaves them all null.
     */
    fun getAuction(): Auction? = if (
        auctionDateStart != null &&
        auctionDateEnd != null &&
        auctionBetSize != null &&
        auctionDaysAmount != null
    ) Auction(auctionDateStart, auctionDateEnd, auctionBetSize, auctionDaysAmount) else null

    fun setPeriodCount(resources: ResourceManager, periodCount: Int): PlatformCost {
        // Rounds the unit price half-up to cents, then multiplies without rounding again; for
        // example, 10.0 over 3 periods gives 30.0.
        val commonPrice = BigDecimal(price).setScale(2, RoundingMode.HALF_UP).toDouble() * periodCount.toDouble()
        // The end date moves by period times count; a 7-day period taken 4 times spans 28 days.
        val datePlacement = resources.getString(
            R.string.ad_date_placement,
            FastDateConverter(resources).convert(Date(), DateFormatVariables.SIMPLE_DAY),
            FastDateConverter(resources).convert(Date().offset(period * periodCount, 6), DateFormatVariables.SIMPLE_DAY)
        )

        val formattedPrice =
            "${(commonPrice.toFloat()).getFormatAsPrice()} ${currency.symbol}"

        // price is left unchanged, so repeated calls scale from the unit price and never compound.
        return copy(datePlacement = datePlacement, meta = formattedPrice, periodCount = periodCount)
    }
}
