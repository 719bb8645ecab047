/*
 * Holds one ad platform's settings and turns them into two shapes: a list row for display
 * (PlatformUi) and a cost summary (PlatformCost) built for a chosen premium status and auction.
 * Both methods format the price with the currency symbol and pull text from ResourceManager.
 * toPlatformCost prices and dates a single period; PlatformCost.setPeriodCount later scales that
 * summary by a period count.
 */
package com.veltario.models.data.ads.platforms

import com.core.models.data.currency.CommonCurrency
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.date.offset
import com.core.stuffs.numbers.getFormatAsPrice
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.text.scaleHalfEven
import com.veltario.models.R
import com.veltario.models.data.ads.Auction
import com.veltario.models.data.ads.premium.PremiumStatus
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

data class Platform(
    val id: Long,
    val name: String,
    val period: Int,
    val defaultPeriodsCount: Int,
    val price: Float,
    val photoLimit: Int,
    val descriptionLimit: Int,
    val premiumStatuses: List<PremiumStatus>,
    val isAvailable: Boolean,
    val isDisabled: Boolean,
    val currency: CommonCurrency
) {
    fun toUi(resources: ResourceManager, currencies: List<CommonCurrency>): PlatformUi {
        // This local shadows the period property, so the property is read as this.period further
        // down; on the right-hand side the property is still meant, since the local is not yet
        // defined.
        val period = resources.getQuantityString(R.plurals.plural_x_days, period, period.toInt())

        // The symbol comes from this platform's own currency.
        val formattedPrice = "${price.getFormatAsPrice()} ${currency.symbol}"

        // A non-positive price gives a null meta label, while price still carries the raw value.
        return PlatformUi(
            id = id,
            title = name,
            subtitle = period,
            period = this.period,
            defaultPeriodsCount = defaultPeriodsCount,
            meta = if (price > 0) formattedPrice else null,
            price = price.toDouble(),
            photoLimit = photoLimit,
            descriptionLimit = descriptionLimit,
            isPremiumStatusAvailable = premiumStatuses.isNotEmpty(),
            isSelected = false,
            currency = currency
        )
    }

    /**
     * A premiumStatus whose id is 0 counts as no premium status, so its description stays null and
     * its id and price become 0. A null isPremiumAvailable falls back to whether this platform
     * lists any premium statuses. The price, meta and placement dates describe one period even
     * though periodCount is stored, and the symbol comes from the currency argument rather than
     * the platform's own.
     */
    fun toPlatformCost(
        resources: ResourceManager,
        periodCount: Int,
        isPremiumAvailable: Boolean? = null,
        premiumStatus: PremiumStatus? = null,
        premiumTitle: String? = null,
        currency: CommonCurrency,
        hasAuction: Boolean = false,
        auction: Auction? = null
    ): PlatformCost {
        // description and rounded price of the selected premium status, if any
        val premiumStatusPrice = if (premiumStatus != null && premiumStatus.id != 0L) {
            // The pair holds the formatted description first and the price rounded half-even to
            // two decimals second; each is unpacked separately into PlatformCost.
            resources.getString(
                R.string.tickets_liquidity_param,
                "${premiumStatus.price.getFormatAsPrice()} ${currency.symbol}",
                resources.getQuantityString(R.plurals.plurald_x_days, premiumStatus.period, premiumStatus.period)
            ) to premiumStatus.price.scaleHalfEven(2).toDouble()
        } else null

        // placement range: from today until the end of one period
        val datePlacement = resources.getString(
            R.string.ad_date_placement,
            FastDateConverter(resources).convert(Date(), DateFormatVariables.SIMPLE_DAY),
            FastDateConverter(resources).convert(Date().offset(this.period, 6), DateFormatVariables.SIMPLE_DAY)
        )

        // The BigDecimal receives the exact binary value of the widened float, not its printed
        // decimal form, so a price that looks like a tie may round to a neighbouring cent.
        val commonPrice = BigDecimal(this.price.toDouble()).setScale(2, RoundingMode.HALF_UP).toDouble()
        val formattedPrice = "${this.price.getFormatAsPrice()} ${currency.symbol}"

        // Every auction field is null when no auction is given, which lets PlatformCost.getAuction
        // rebuild the auction or return null.
        return PlatformCost(
            id = id,
            datePlacement = datePlacement,
            price = commonPrice,
            currency = currency,
            meta = formattedPrice,
            name = name,
            period = period,
            periodCount = periodCount,
            isPremiumStatusAvailable = isPremiumAvailable ?: premiumStatuses.isNotEmpty(),
            premiumStatusId = premiumStatus?.id.orZero(),
            premiumStatusTitle = premiumTitle.orEmpty(),
            premiumStatusDescription = premiumStatusPrice?.first,
            premiumStatusPrice = premiumStatusPrice?.second.orZero(),
            hasAuction = hasAuction,
            auctionDateStart = auction?.dateStart,
            auctionDateEnd = auction?.dateEnd,
            auctionBetSize = auction?.betSize,
            auctionDaysAmount = auction?.daysAmount

        )
    }
}
