/*
 * Maps ad data and caller-supplied context into an AdInfoUi by formatting dates, prices and status
 * lines through ResourceManager strings. Each date goes through its own FastDateConverter in
 * SIMPLE_DAY format. Premium and auction lines are built only when isMyAd is true. Photos, the
 * menu flag and ownership pass through unchanged.
 */
@file:JvmName("AdInfoUiKt")

package com.core.models.data.ads

import com.core.models.R
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.date.differenceInDays
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.upFirstLetter
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil

fun AdsInfoData.toUi(
    resources: ResourceManager,
    currencySymbol: String?,
    isMyAd: Boolean,
    bet: AdsAuctionInfoData?,
    estatePhotos: List<String>,
    needShowMenu: Boolean
): AdInfoUi {
    // A missing start or end date becomes an empty string, so the placement text still formats.
    val startDate = startPublication
        ?.let { FastDateConverter(resources).convert(it, DateFormatVariables.SIMPLE_DAY) }
        ?: ""
    val endDate = endPublication
        ?.let { FastDateConverter(resources).convert(it, DateFormatVariables.SIMPLE_DAY) }
        ?: ""
    val date = Calendar.getInstance().time
    // This is the day difference between the end date and the current time, truncated to Int, and
    // it is null when there is no end date.
    val leastDays: Int? = endPublication?.differenceInDays(date)?.toInt()
    val subtitle = resources.getString(R.string.shared_texts_with_lattice, uploadName ?: "", uplexrId)

    // Only the first integration error is shown: its manual becomes the type and its title becomes
    // the message.
    val integrationError = (integrationErrors?.firstOrNull())
        ?.let { AdIntegrationErrorUi(it.manual, it.title) }
    // When tillToDeposit is true, the before-the-deposit text replaces the end date; a null value
    // counts as false.
    val datePlacementText = if (tillToDeposit == true) {
        resources.getString(
            R.string.ad_date_placement,
            startDate,
            resources.getString(R.string.shared_before_the_deposit)
        )
    } else {
        val datePlacement = resources.getString(R.string.ad_date_placement, startDate, endDate)
        // Show the remaining days only when the publication ends within five days
        if (leastDays != null && leastDays in 1..5) {
            // For example, leastDays 3 appends the plural days-left phrase in parentheses, with
            // its first letter raised.
            datePlacement + " (" + resources
                .getQuantityString(R.plurals.plural_left_x_days, leastDays, leastDays).upFirstLetter() + ")"
        } else {
            datePlacement
        }
    }
    // Premium info needs both a status name and isMyAd; a missing premium start or stop date falls
    // back to today.
    val additionalInfo = premiumStatusName?.takeIf { isMyAd }?.let {
        resources.getString(
            R.string.ad_premium_info,
            it,
            FastDateConverter(resources).convert(
                premiumDateStart ?: Date(), DateFormatVariables.SIMPLE_DAY
            ),
            FastDateConverter(resources).convert(
                premiumDateStop ?: Date(), DateFormatVariables.SIMPLE_DAY
            ),
        )
    }
    // The auction text also needs isMyAd and a bet; a null bet amount shows 0 and missing dates
    // show today.
    val auctionData = bet?.takeIf { isMyAd }
    val auctionInfo = auctionData?.let {
        resources.getString(
            R.string.ad_bet_info,
            it.auctionBet ?: 0,
            currencySymbol ?: "",
            FastDateConverter(resources).convert(
                it.auctionDateStart ?: Date(), DateFormatVariables.SIMPLE_DAY
            ),
            FastDateConverter(resources).convert(
                it.auctionDateStop ?: Date(), DateFormatVariables.SIMPLE_DAY
            )
        )
    }
    val descriptionText = description

    val totalPrice = this.totalPrice?.let {
        // The price is rounded up to a whole number, so 12.3 becomes "13" plus the currency
        // symbol; a null price gives "0".
        val total = ceil(it.toFloat().toDouble()).toInt().toString()
        "${total} ${currencySymbol ?: ""}"
    } ?: "0 ${currencySymbol ?: ""}"
    // A null auction-icon flag counts as unavailable.
    return AdInfoUi(
        subtitle = subtitle,
        integrationError = integrationError,
        datePlacement = datePlacementText,
        additionalInfo = additionalInfo,
        auctionInfo = auctionInfo,
        descriptionText = descriptionText,
        photos = estatePhotos,
        totalPrice = totalPrice,
        uploadLink = uploadLink,
        isMyAd = isMyAd,
        isAuctionAvailable = shouldHaveAuctionIcon ?: false,
        isPremiumAvailable = canBeAddPremium,
        needShowMenu = needShowMenu
    )
}
