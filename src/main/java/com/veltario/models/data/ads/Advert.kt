/*
 * Turns an advert record into display models, a database entity and an update request. Each
 * mapping reads the same constructor fields. The two UI mappings build date text through
 * FastDateConverter in the SIMPLE_DAY format and pull strings from the given ResourceManager. toDb
 * and toRequest flatten the nested premium and auction objects into plain values. No mapping
 * changes the advert, so they can be called in any order.
 */
package com.veltario.models.data.ads

import com.core.models.data.currency.CommonCurrency
import com.core.models.data.mockup.DEFAULT_SPACE_CURRENCY
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.date.differenceInDays
import com.core.stuffs.numbers.formatAsPrice
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.core.stuffs.string.upFirstLetter
import com.veltario.models.R
import com.veltario.models.data.ads.update.AdvertToUpdate
import com.veltario.models.data.errors.SpaceErrorType
import java.util.Calendar
import java.util.Date

/**
 * Fields marked private are read only inside the mappers below, while the public ones are readable
 * by callers as well.
 */
data class Advert(
    private val id: Long,
    private val isActive: Boolean,
    val feedId: Long,
    val startDate: Date,
    private val autoContent: Boolean,
    private val finishDate: Date?,
    private val isInfinity: Boolean,
    val description: String,
    val attachments: List<Long>,
    private val price: Float,
    val currency: CommonCurrency,
    private val isPremiumAvailable: Boolean,
    val premiumStatus: PremiumStatus?,
    val auction: Auction?,
    private val feedName: String?,
    val remainingPeriods: Int?,
    private val cancelReason: SpaceErrorType?,
    private val link: String?
) {

    companion object {

        /**
         * An all-default placeholder whose startDate is fixed once, at the moment the companion
         * object is first loaded, and not at each read.
         */
        val emptyAdvert = Advert(
            id = 0L,
            isActive = false,
            feedId = 0L,
            startDate = Date(),
            autoContent = false,
            finishDate = null,
            isInfinity = false,
            description = String.empty(),
            attachments = emptyList(),
            price = 0f,
            currency = DEFAULT_SPACE_CURRENCY,
            isPremiumAvailable = false,
            premiumStatus = null,
            auction = null,
            feedName = null,
            remainingPeriods = null,
            cancelReason = null,
            link = null
        )
    }

    /**
     * Builds the compact list item: the feed name, a status line and a premium countdown, with
     * both trailing flags always false.
     */
    fun toPreviewUi(resources: ResourceManager): AdvertPreviewUi {
        // A single instant is taken so that the advert countdown and the premium countdown measure
        // from the same moment.
        val nowDate = Calendar.getInstance().time
        // A null finishDate falls through the elvis to the infinity text, the same result as an
        // advert marked isInfinity.
        val finishDateString = finishDate?.let {
            if (isInfinity.not()) {
                // One is added to the day difference, so a raw difference of 0 becomes 1 and reads
                // as one day left, while a raw 5 becomes 6 and shows the date instead.
                val diff = it.differenceInDays(nowDate).toInt() + 1
                // Only counts of 1 to 5 use the plural countdown; zero, negative or larger counts
                // show the formatted finish date.
                if (diff in 1..5) {
                    resources.getQuantityString(
                        R.plurals.plural_left_x_days, diff, diff
                    ).upFirstLetter()
                } else {
                    resources.getString(
                        R.string.adverts_to_value,
                        FastDateConverter(resources).convert(
                            it,
                            DateFormatVariables.SIMPLE_DAY
                        )
                    )
                }
            } else {
                resources.getString(R.string.shared_infinity)
            }
        } ?: resources.getString(R.string.shared_infinity)

        return AdvertPreviewUi(
            id,
            feedName.orEmpty(),
            if (isActive) {
                // Active adverts show the feed id together with the finish text computed above.
                resources.getString(R.string.tickets_preview_status, feedId, finishDateString)
            } else {
                // Inactive adverts show the cancel reason's message, or the canceled-by-user text
                // when there is no reason or the reason has no message resource.
                cancelReason?.messageRes?.let {
                    resources.getString(it)
                } ?: resources.getString(R.string.adverts_canceled_by_user)
            },
            isActive,
            autoContent,
            premiumStatus?.let { status ->
                val diff = status.finishDate.differenceInDays(nowDate).toInt() + 1
                // Applies the same one-to-five-day rule to the premium finish date; with no
                // premium status the premium field is null.
                if (diff in 1..5) {
                    resources.getQuantityString(
                        R.plurals.plural_left_x_days, diff, diff
                    ).upFirstLetter()
                } else {
                    resources.getString(
                        R.string.adverts_to_value,
                        FastDateConverter(resources).convert(
                            status.finishDate,
                            DateFormatVariables.SIMPLE_DAY
                        )
                    )
                }
            },
            false,
            false
        )
    }

    /**
     * Builds the detail view, with a menu shown only when isStickUi is set and the advert is
     * active.
     */
    fun toUi(
        resources: ResourceManager,
        isStickUi: Boolean,
        isAuctionNeed: Boolean
    ): AdvertUi {
        val startDateString = FastDateConverter(resources).convert(
            startDate,
            DateFormatVariables.SIMPLE_DAY
        )
        // Unlike the preview, isInfinity is not checked here, and a missing finish date reads as
        // "before the deposit".
        val finishDateString = finishDate?.let {
            FastDateConverter(resources).convert(
                it,
                DateFormatVariables.SIMPLE_DAY
            )
        } ?: resources.getString(R.string.shared_before_the_deposit)

        val premiumStart =
            premiumStatus?.startDate?.let {
                FastDateConverter(resources).convert(
                    it,
                    DateFormatVariables.SIMPLE_DAY
                )
            }
        // The premium placement line is set only when both the start and the finish date exist;
        // otherwise it is null.
        val premiumFinish =
            premiumStatus?.finishDate?.let {
                FastDateConverter(resources).convert(
                    it,
                    DateFormatVariables.SIMPLE_DAY
                )
            }

        // Auction text holds the bet size, the currency symbol or an empty string, and the start
        // and end dates.
        val auctionPeriod = auction?.let {
            resources.getString(
                R.string.ad_bet_info,
                it.betSize,
                currency.symbol.orEmpty(),
                FastDateConverter(resources).convert(
                    it.dateStart,
                    DateFormatVariables.SIMPLE_DAY
                ),
                FastDateConverter(resources).convert(
                    it.dateEnd,
                    DateFormatVariables.SIMPLE_DAY
                )
            )
        }

        // Adds the auction cost to the base price. For example, a price of 100 with 3 days at a
        // bet of 20 gives 160; with no auction the total is just the price.
        val totalPrice = price + (auction?.daysAmount.orZero() * auction?.betSize.orZero())

        return AdvertUi(
            isActive = isActive,
            subtitle = resources.getString(R.string.ad_edit_platform_name, feedName ?: "", feedId),
            needShowMenu = isStickUi && isActive,
            cancelReason = cancelReason,
            datePlacement = resources.getString(R.string.ad_date_placement, startDateString, finishDateString),
            isPremiumAvailable = isPremiumAvailable,
            isAutoContent = autoContent,
            premiumStatusDatePlacement = if (premiumStart != null && premiumFinish != null) resources.getString(R.string.ad_date_placement, premiumStart, premiumFinish) else null,
            descriptionText = description,
            priceText = "${totalPrice.formatAsPrice} ${currency.symbol}",
            link = link,
            isAuctionAvailable = isAuctionNeed,
            auctionInfo = auctionPeriod
        )
    }

    /**
     * Stores the premium and auction values as separate nullable columns, the cancel reason as its
     * code and the currency by its id; a missing premium title is stored as an empty string.
     */
    fun toDb() = AdvertEntity(
        id = id,
        isActive = isActive,
        feedId = feedId,
        startDate = startDate,
        finishDate = finishDate,
        autoContent = autoContent,
        isInfinity = isInfinity,
        description = description,
        attachments = attachments,
        price = price,
        isPremiumAvailable = isPremiumAvailable,
        premiumId = premiumStatus?.premiumId,
        premiumTitle = premiumStatus?.title ?: "",
        premiumStartDate = premiumStatus?.startDate,
        premiumFinishDate = premiumStatus?.finishDate,
        auctionDateStart = auction?.dateStart,
        auctionDateEnd = auction?.dateEnd,
        auctionBetSize = auction?.betSize,
        auctionDaysAmount = auction?.daysAmount,
        feedName = feedName,
        remainingPeriods = remainingPeriods,
        cancelReasonCode = cancelReason?.code,
        link = link,
        priceCurrencyId = currency.id
    )

    /**
     * Sends status as 1 and premiumId as 0 when there is no premium; a missing auction is sent as
     * the text "null".
     */
    fun toRequest() = AdvertToUpdate(
        id = id,
        periods = getPeriods(),
        isActive = isActive,
        autoContent = autoContent,
        description = description,
        attachments = attachments,
        premiumId = premiumStatus?.premiumId.orZero(),
        premiumTitle = premiumStatus?.title ?: "",
        status = 1,
        auction = auction?.toRequest() ?: "null"
    )

    // Missing or zero remaining periods are sent as a single period
    private fun getPeriods() = remainingPeriods.orZero().takeIf { it != 0 } ?: 1
}
