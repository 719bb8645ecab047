package com.mirarel.features.ads.auction

import com.veltario.models.data.ads.premium.auction.Auction
import com.mirarel.businessspace.ads.AdsInteractor
import com.mirarel.features.ads.adslist.PlatformsHolder
import io.reactivex.Single
import java.util.Date

/**
 * Where the auction screen takes its auction from: the platform chosen while submitting, or an
 * existing advert.
 */
abstract class AdAuctionPresenterDelegate {

    /** True when an auction already set is being changed. */
    abstract val isEdit: Boolean

    abstract fun getAuctionInfo(): Single<Auction>
}

/**
 * Submitting: the bet limits of the chosen premium status of the platform, with the bet and dates
 * picked so far (a bet of 0 keeps the minimum bet).
 */
class SubmittingDelegate(
    private val platformId: Long,
    private val premiumId: Long,
    private val platformsHolder: PlatformsHolder,
    private val betSize: Int,
    private val dateStart: Date,
    private val dateEnd: Date
) : AdAuctionPresenterDelegate() {

    override val isEdit: Boolean = false

    override fun getAuctionInfo(): Single<Auction> = platformsHolder.singleGet().map { platforms ->
        val auction = platforms.first { it.id == platformId }
            .premiumStatuses.first { it.id == premiumId }
            .auction ?: throw NoSuchElementException("No auction for premium status $premiumId")
        auction.copy(
            dateStart = dateStart,
            dateEnd = dateEnd,
            betSize = if (betSize > 0) betSize else auction.betSize
        )
    }
}

/**
 * An existing advert: the bet limits of its premium status on its platform, with the advert's own
 * auction when it has one.
 */
class AdvertInfoDelegate(
    private val advertId: Long,
    private val ticketId: Long,
    private val adsInteractor: AdsInteractor
) : AdAuctionPresenterDelegate() {

    override var isEdit: Boolean = false
        private set

    override fun getAuctionInfo(): Single<Auction> = adsInteractor.getAdvertById(advertId).flatMap { advert ->
        adsInteractor.getPlatformById(ticketId, advert.feedId).map { platform ->
            val auction = platform.premiumStatuses.first { it.id == advert.premiumStatus?.premiumId }
                .auction ?: throw NoSuchElementException("No auction for advert $advertId")
            isEdit = advert.auction != null
            advert.auction?.let { auction.copy(dateStart = it.dateStart, dateEnd = it.dateEnd, betSize = it.betSize) }
                ?: auction
        }
    }
}
