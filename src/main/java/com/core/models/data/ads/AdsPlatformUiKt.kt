/*
 * Builds the display row for one ad platform placement: a date range from today to `period` days
 * later, formatted as simple days and joined through a string resource, plus the price rounded to
 * one decimal and paired with the currency symbol.
 */
package com.core.models.data.ads

import com.core.models.R
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar

fun AdsPlatformUi.toPlatformsCostsUi(currencySymbol: String?, resourceManager: ResourceManager): AdsCostData {
    val dateConverter = FastDateConverter(resourceManager)
    val platformPlacementDateStart = Calendar.getInstance()
    val endPlacementCalendar = Calendar.getInstance()
    // With a null period the end date equals the start, so both ends show today; a period of 7
    // puts the end seven days after today.
    period?.let {
        endPlacementCalendar.add(Calendar.DAY_OF_YEAR, it.toInt())
    }

    val platformName = this.platformName

    val dateStart = dateConverter.convert(platformPlacementDateStart.time, DateFormatVariables.SIMPLE_DAY)
    val dateFinish = dateConverter.convert(endPlacementCalendar.time, DateFormatVariables.SIMPLE_DAY)
    val date = resourceManager.getString(R.string.ad_date_placement, dateStart, dateFinish)

    // A price of 12.25 becomes 12.3 with HALF_UP; a null price shows as 0 and a null symbol as an
    // empty string.
    val adImportance = resourceManager.getString(
        R.string.shared_two_item,
        notFormattedPrice?.toDouble()?.let { BigDecimal(it) }?.setScale(1, RoundingMode.HALF_UP)?.toDouble() ?: 0,
        currencySymbol ?: ""
    )
    return AdsCostData(
        platformName = platformName,
        addDate = date,
        addCost = adImportance
    )
}
