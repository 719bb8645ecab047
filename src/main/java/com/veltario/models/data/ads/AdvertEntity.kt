package com.veltario.models.data.ads

import com.core.models.data.currency.CommonCurrency
import com.core.models.data.currency.getByCurrencyId
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.numbers.orZero
import com.core.stuffs.string.empty
import com.veltario.models.data.errors.SpaceErrorType

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.util.Date

/**
 * The id is assignable, so ObjectBox keeps the id value the code sets instead of generating one.
 */
@Entity
class AdvertEntity(
    @Id(assignable = true) var id: Long,
    val isActive: Boolean = false,
    val feedId: Long? = null,
    val startDate: Date? = null,
    val finishDate: Date? = null,
    val autoContent: Boolean? = null,
    val isInfinity: Boolean? = null,
    val description: String = String.empty(),
    val attachments: List<Long> = listOf(),
    val price: Float? = null,
    val isPremiumAvailable: Boolean = false,
    val premiumId: Long? = null,
    val premiumTitle: String = String.empty(),
    val premiumStartDate: Date? = null,
    val premiumFinishDate: Date? = null,
    val auctionDateStart: Date? = null,
    val auctionDateEnd: Date? = null,
    val auctionBetSize: Int? = null,
    val auctionDaysAmount: Int? = null,
    val feedName: String? = null,
    val remainingPeriods: Int? = null,
    val cancelReasonCode: Int? = null,
    val link: String? = null,
    val priceCurrencyId: Long? = null
) {
    /**
     * Takes the currency list as a parameter because the entity stores only priceCurrencyId, which
     * getByCurrencyId matches at the end. A null startDate becomes the time of this call, so two
     * conversions of the same row can give different start dates.
     */
    fun toDomain(currencies: List<CommonCurrency>): Advert {
        return Advert(
            id = id,
            isActive = isActive,
            feedId = feedId.orZero(),
            startDate = startDate ?: Date(),
            finishDate = finishDate,
            autoContent = autoContent.orFalse(),
            isInfinity = isInfinity.orFalse(),
            description = description,
            attachments = attachments,
            price = price.orZero(),
            isPremiumAvailable = isPremiumAvailable,
            premiumStatus = premiumId?.toLong()
                ?.let {
                    // Built only when premiumId is set. Missing premium dates fall back to the
                    // time of conversion, so a premium with no stored dates appears to start and
                    // finish now.
                    PremiumStatus(
                        premiumId = it,
                        title = premiumTitle,
                        startDate = premiumStartDate ?: Date(),
                        finishDate = premiumFinishDate ?: Date()
                    )
                },
            auction = (auctionDateStart?.takeIf {
                // The auction is kept only when all four auction columns are present. If any one
                // is null, for example a start date with no bet size, auction becomes null rather
                // than a partly filled Auction.
                auctionDateEnd != null && auctionBetSize != null && auctionDaysAmount != null
            }
                ?.let {
                    // These !! operators cannot throw here, because the fields are read-only vals
                    // that takeIf has already checked for null.
                    Auction(
                        it,
                        auctionDateEnd!!,
                        auctionBetSize!!,
                        auctionDaysAmount!!
                    )
                }),
            feedName = feedName,
            remainingPeriods = remainingPeriods.orZero(),
            cancelReason = cancelReasonCode?.let { SpaceErrorType.get(code = it) },
            link = link,
            currency = currencies.getByCurrencyId(id = priceCurrencyId)
        )
    }

    /**
     * Compares all 24 constructor fields by value. Lists compare in order, so two rows holding the
     * same attachment ids in a different order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvertEntity) return false

        if (id != other.id) return false
        if (isActive != other.isActive) return false
        if (feedId != other.feedId) return false
        if (startDate != other.startDate) return false
        if (finishDate != other.finishDate) return false
        if (autoContent != other.autoContent) return false
        if (isInfinity != other.isInfinity) return false
        if (description != other.description) return false
        if (attachments != other.attachments) return false
        if (price != other.price) return false
        if (isPremiumAvailable != other.isPremiumAvailable) return false
        if (premiumId != other.premiumId) return false
        if (premiumTitle != other.premiumTitle) return false
        if (premiumStartDate != other.premiumStartDate) return false
        if (premiumFinishDate != other.premiumFinishDate) return false
        if (auctionDateStart != other.auctionDateStart) return false
        if (auctionDateEnd != other.auctionDateEnd) return false
        if (auctionBetSize != other.auctionBetSize) return false
        if (auctionDaysAmount != other.auctionDaysAmount) return false
        if (feedName != other.feedName) return false
        if (remainingPeriods != other.remainingPeriods) return false
        if (cancelReasonCode != other.cancelReasonCode) return false
        if (link != other.link) return false
        if (priceCurrencyId != other.priceCurrencyId) return false

        return true
    }

    /**
     * Folds the same 24 fields as equals using the multiply-by-31 step. A null counts as 0, a
     * Boolean as 1 or 0, and a nullable Int adds its own value; for example, auctionBetSize 5 adds
     * 5 after the multiply.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (if (isActive) 1 else 0)
        result = 31 * result + (feedId?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (finishDate?.hashCode() ?: 0)
        result = 31 * result + (autoContent?.hashCode() ?: 0)
        result = 31 * result + (isInfinity?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (if (isPremiumAvailable) 1 else 0)
        result = 31 * result + (premiumId?.hashCode() ?: 0)
        result = 31 * result + premiumTitle.hashCode()
        result = 31 * result + (premiumStartDate?.hashCode() ?: 0)
        result = 31 * result + (premiumFinishDate?.hashCode() ?: 0)
        result = 31 * result + (auctionDateStart?.hashCode() ?: 0)
        result = 31 * result + (auctionDateEnd?.hashCode() ?: 0)
        result = 31 * result + (auctionBetSize ?: 0)
        result = 31 * result + (auctionDaysAmount ?: 0)
        result = 31 * result + (feedName?.hashCode() ?: 0)
        result = 31 * result + (remainingPeriods ?: 0)
        result = 31 * result + (cancelReasonCode ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (priceCurrencyId?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field in declaration order, the same set that equals and hashCode use.
     */
    override fun toString(): String {
        return "AdvertEntity(id=$id, isActive=$isActive, feedId=$feedId, startDate=$startDate, " +
            "finishDate=$finishDate, autoContent=$autoContent, isInfinity=$isInfinity, " +
            "description=$description, attachments=$attachments, price=$price, " +
            "isPremiumAvailable=$isPremiumAvailable, premiumId=$premiumId, premiumTitle=$premiumTitle, " +
            "premiumStartDate=$premiumStartDate, premiumFinishDate=$premiumFinishDate, " +
            "auctionDateStart=$auctionDateStart, auctionDateEnd=$auctionDateEnd, auctionBetSize=$auctionBetSize, " +
            "auctionDaysAmount=$auctionDaysAmount, feedName=$feedName, remainingPeriods=$remainingPeriods, " +
            "cancelReasonCode=$cancelReasonCode, link=$link, priceCurrencyId=$priceCurrencyId)"
    }
}
