/*
 * Holds the values shown on an ad's publication-period screen and derives its text from the
 * platform's price and period length. updateForNewPeriod returns a new copy in which the chosen
 * period, the start-to-end date range and the total cost are rebuilt together. startDate,
 * platformPeriod, platformPrice and currencySymbol are private inputs that only that method reads.
 */
package com.mirarel.features.ads.addinfo.date

import com.core.models.data.mockup.DEFAULT_SPACE_CURRENCY
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.date.offset
import com.core.stuffs.numbers.getFormatAsPrice
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.mirarel.R

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date

/**
 * originalPeriod is never changed by updateForNewPeriod, so it keeps the value the state was first
 * built with.
 */
data class AdPublicationDateState(
    val period: Int = 1,
    val originalPeriod: Int = 1,
    private val startDate: Date = Date(),
    val datePeriod: String? = null,
    val coast: String = String.empty(),
    private val platformPeriod: Int = 1,
    private val platformPrice: Double? = null,
    private val currencySymbol: String? = DEFAULT_SPACE_CURRENCY.symbol
) {

    /**
     * Set when the object is built, and copy builds a new object, so the flag follows each new
     * period; for example, period 1 gives false.
     */
    val removeIsEnabled: Boolean = period > 1

    fun updateForNewPeriod(resourceManager: ResourceManager, newPeriod: Int): AdPublicationDateState {
        // The price is rounded to cents before it is multiplied; for example, 10.005 becomes
        // 10.01, and times 3 that is 30.03, formatted and followed by a space and the symbol. A
        // null price counts as zero.
        val coast = BigDecimal(platformPrice.orZero())
            .setScale(2, RoundingMode.HALF_UP)
            .multiply(newPeriod.toBigDecimal())
            .toDouble()
            .toFloat()
            .getFormatAsPrice() + " $currencySymbol"

        // The end date lies platformPeriod × newPeriod days after startDate; for example, a 7-day
        // platform and period 2 give 14 days. Both dates use the SIMPLE_DAY format.
        return copy(
            period = newPeriod,
            datePeriod = resourceManager.getString(
                R.string.ad_date_placement,
                FastDateConverter(resourceManager)
                    .convert(startDate, DateFormatVariables.SIMPLE_DAY),
                FastDateConverter(resourceManager)
                    .convert(
                        date = startDate.offset(platformPeriod * newPeriod, Calendar.DAY_OF_YEAR),
                        format = DateFormatVariables.SIMPLE_DAY
                    )
            ),
            coast = coast
        )
    }
}
