/*
 * Builds a PlatformCost for this platform and a chosen period count. It combines the stored price,
 * currency and period with the premium and auction choices that the caller passes in. Text comes
 * from the ResourceManager, and the placement dates are computed from the current time.
 */
package com.veltario.models.data.ads.platforms

import com.core.models.data.currency.CommonCurrency
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.date.offset
import com.core.stuffs.numbers.formatAsPrice
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.text.scaleHalfEven
import com.veltario.models.R
import com.veltario.models.data.ads.Auction
import com.veltario.models.data.ads.premium.PremiumStatus
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date

data class PlatformUi(
    val id: Long,
    val title: String,
    val subtitle: String,
    private val period: Int,
    val defaultPeriodsCount: Int,
    val meta: String?,
    private val price: Double,
    val photoLimit: Int,
    val descriptionLimit: Int,
    private val isPremiumStatusAvailable: Boolean,
    val isSelected: Boolean,
    private val currency: CommonCurrency
) {
    /**
     * A non-null isPremiumAvailable overrides the stored isPremiumStatusAvailable. Premium
     * description and price are filled only when premiumStatus is set and its id is not 0. Auction
     * fields stay null when auction is null.
     */
    fun toPlatformCost(
        resources: ResourceManager,
        periodCount: Int,
        isPremiumAvailable: Boolean? = null,
        premiumStatus: PremiumStatus? = null,
        premiumTitle: String? = null,
        hasAuction: Boolean = false,
        auction: Auction? = null
    ): PlatformCost {
        // A status with id 0 is treated like no status, so premiumStatusDescription is null.
        // premiumStatusId is still taken from that status.
        val premiumPricePair = if (premiumStatus == null || premiumStatus.id == 0L) null
        else {
            // The first element is the text showing the premium price with the currency symbol and
            // a plural day count. The second is the numeric premium price passed through
            // scaleHalfEven(2).
            Pair(
                resources.getString(
                    R.string.tickets_liquidity_param,
                    "${premiumStatus.price.formatAsPrice} ${currency.symbol}",
                    resources.getQuantityString(
                        R.plurals.plurald_x_days,
                        premiumStatus.period,
                        premiumStatus.period
                    )
                ),
                premiumStatus.price.scaleHalfEven(2).toDouble()
            )
        }

        // The placement runs from today to today shifted by period days. A platform with period 0
        // gets the same start and end date.
        val startDate = FastDateConverter(resources).convert(Date(), DateFormatVariables.SIMPLE_DAY)
        val endDate = FastDateConverter(resources).convert(
            Date().offset(period, Calendar.DAY_OF_YEAR),
            DateFormatVariables.SIMPLE_DAY
        )
        val dateString = resources.getString(R.string.ad_date_placement, startDate, endDate)

        // The cost price is rounded half-up to 2 decimals through BigDecimal, so 19.999 becomes
        // 20.0. The meta text instead formats the unrounded price converted to Float.
        return PlatformCost(
            id = id,
            datePlacement = dateString,
            price = BigDecimal(price).setScale(2, RoundingMode.HALF_UP).toDouble(),
            currency = currency,
            meta = "${price.toFloat().formatAsPrice} ${currency.symbol}",
            name = title,
            period = period,
            periodCount = periodCount,
            isPremiumStatusAvailable = isPremiumAvailable ?: isPremiumStatusAvailable,
            premiumStatusId = premiumStatus?.id.orZero(),
            premiumStatusTitle = premiumTitle.orEmpty(),
            premiumStatusDescription = premiumPricePair?.first,
            premiumStatusPrice = premiumPricePair?.second.orZero(),
            hasAuction = hasAuction,
            auctionDateStart = auction?.dateStart,
            auctionDateEnd = auction?.dateEnd,
            auctionBetSize = auction?.betSize,
            auctionDaysAmount = auction?.daysAmount
        )
    }
}
