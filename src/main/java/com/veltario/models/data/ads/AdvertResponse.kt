package com.veltario.models.data.ads

import com.core.models.data.currency.CommonCurrency
import com.core.models.data.currency.getByCurrencyId
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.date.convertBySDFOrNull
import com.core.stuffs.date.differenceInDays
import com.core.stuffs.numbers.orZero
import com.veltario.models.data.errors.SpaceErrorType
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Объявление из ответа getAdverts. Dates are read by their yyyy-MM-dd part, as in
 * PremiumStatusResponse.
 */
class AdvertResponse(
    @SerializedName("id") private val id: Long,
    @SerializedName("isActive") private val isActive: Boolean?,
    @SerializedName("feedId") private val feedId: Long?,
    @SerializedName("feedName") private val feedName: String?,
    @SerializedName("startDate") private val startDate: String?,
    @SerializedName("finishDate") private val finishDate: String?,
    @SerializedName("isInfinity") private val isInfinity: Boolean?,
    @SerializedName("autoContent") private val autoContent: Boolean?,
    @SerializedName("description") private val description: String?,
    @SerializedName("attachments") private val attachments: List<Long>?,
    @SerializedName("price") private val price: Float?,
    @SerializedName("currencyId") private val currencyId: Long?,
    @SerializedName("isPremiumAvailable") private val isPremiumAvailable: Boolean?,
    @SerializedName("premium") private val premium: PremiumStatusResponse?,
    @SerializedName("auctions") private val auction: AuctionInfoResponse?,
    @SerializedName("remainingPeriods") private val remainingPeriods: Int?,
    @SerializedName("cancelReason") private val cancelReason: Int?,
    @SerializedName("link") private val link: String?
) {
    /**
     * A missing start date becomes the mapping time; the currency is matched by currencyId.
     */
    fun toDomain(currencies: List<CommonCurrency>) = Advert(
        id = id,
        isActive = isActive.orFalse(),
        feedId = feedId.orZero(),
        startDate = startDate.convertBySDFOrNull(DATE_FORMAT) ?: Date(),
        autoContent = autoContent.orFalse(),
        finishDate = finishDate.convertBySDFOrNull(DATE_FORMAT),
        isInfinity = isInfinity.orFalse(),
        description = description.orEmpty(),
        attachments = attachments.orEmpty(),
        price = price.orZero(),
        currency = currencies.getByCurrencyId(currencyId),
        isPremiumAvailable = isPremiumAvailable.orFalse(),
        premiumStatus = premium?.toDomain(),
        auction = auction?.toDomain(),
        feedName = feedName,
        remainingPeriods = remainingPeriods,
        cancelReason = cancelReason?.let { SpaceErrorType.get(code = it) },
        link = link
    )

    /**
     * Аукцион объявления; the number of days is counted between its dates.
     */
    class AuctionInfoResponse(
        @SerializedName("startDate") private val startDate: String,
        @SerializedName("finishDate") private val finishDate: String,
        @SerializedName("betSize") private val betSize: Int
    ) {
        // Unlike the advert's own dates, these two use convertBySDF instead of the OrNull variant
        // and have no fallback, so the json must carry both dates.
        fun toDomain(): Auction {
            val dateStart = startDate.convertBySDF(DATE_FORMAT)
            val dateEnd = finishDate.convertBySDF(DATE_FORMAT)
            // daysAmount is the day difference of the finish date from the start date as computed
            // by differenceInDays, narrowed with toInt.
            return Auction(
                dateStart = dateStart,
                dateEnd = dateEnd,
                betSize = betSize,
                daysAmount = dateEnd.differenceInDays(dateStart).toInt()
            )
        }
    }

    private companion object {
        const val DATE_FORMAT = "yyyy-MM-dd"
    }
}
