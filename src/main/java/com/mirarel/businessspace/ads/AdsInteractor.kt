/*
 * Wraps AdsRepository for advert and platform operations. Most methods forward their arguments
 * unchanged, while a few combine repository calls. Platform lookup by id filters the full platform
 * list. The period and auction updates fetch the advert, copy it with one field changed and send
 * it back through the batch update.
 */
package com.mirarel.businessspace.ads

import com.veltario.models.data.ads.Advert
import com.veltario.models.data.ads.Auction
import com.veltario.models.data.ads.RealtorAdverts
import com.veltario.models.data.ads.create.AdvertsCreate
import com.veltario.models.data.ads.create.CreatedAdvert
import com.veltario.models.data.ads.platforms.Platform
import com.veltario.models.data.ads.update.UpdatedAdvert
import com.veltario.models.mnemonic.ads.AdsStatus
import com.mirarel.dataspace.ads.AdsRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class AdsInteractor(
        private val adsRepository: AdsRepository
) {
    fun observeById(id: Long): Observable<Advert> = adsRepository.observeById(id)

    fun getAdvertById(id: Long): Single<Advert> = adsRepository.getAdvertById(id)

    fun getAdvertsByIds(ids: List<Long>): Single<List<Advert>> = adsRepository.getAdvertsByIds(ids)

    fun getMyAdverts(ticketId: Long, status: AdsStatus): Single<List<Advert>> =
            adsRepository.getMyAdverts(ticketId, status)

    fun getRealtorsAdverts(ticketId: Long, status: AdsStatus): Single<List<RealtorAdverts>> =
            adsRepository.getRealtorsAdverts(ticketId, status)

    fun getAvailablePlatforms(ticketId: Long): Single<List<Platform>> = adsRepository.getAvailablePlatforms(ticketId)

    fun getAllPlatforms(ticketId: Long): Single<List<Platform>> = adsRepository.getAllPlatforms(ticketId)

    /**
     * Searches getAllPlatforms, not the available platforms. If no platform has the id feedId,
     * first throws NoSuchElementException and the Single fails with that error.
     */
    fun getPlatformById(ticketId: Long, feedId: Long): Single<Platform> =
            adsRepository.getAllPlatforms(ticketId).map { platforms ->
                platforms.first { it.id == feedId }
            }

    fun allowPlatforms(objectId: Long, ids: List<Long>): Completable = adsRepository.allowPlatforms(objectId, ids)

    fun forbidPlatforms(objectId: Long, ids: List<Long>): Completable = adsRepository.forbidPlatforms(objectId, ids)

    fun createAdverts(data: List<AdvertsCreate>): Single<List<CreatedAdvert>> = adsRepository.createAdverts(data)

    fun cancelAdverts(ids: List<Long>): Completable = adsRepository.cancelAdverts(ids)

    fun getAvailablePremiumStatuses(advertId: Long) = adsRepository.getAvailablePremiumStatuses(advertId)

    fun changePremiumStatus(advertId: Long, statusId: Long, premiumTitle: String) =
            adsRepository.changePremiumStatus(advertId, statusId, premiumTitle)

    fun updateAdverts(adverts: List<Advert>): Single<List<UpdatedAdvert>> =
            adsRepository.updateAdverts(adverts)

    /**
     * Fetches the advert, copies it with remainingPeriods set to period, sends it as a one-item
     * list to updateAdverts and returns the first result. For example, period 3 on advert 10 sends
     * advert 10 with remainingPeriods 3. If the result list is empty, the Single fails with
     * NoSuchElementException.
     */
    fun updateAdvertPeriod(advertId: Long, period: Int): Single<UpdatedAdvert> =
            adsRepository.getAdvertById(advertId).map { it.copy(remainingPeriods = period) }
                    .flatMap { adsRepository.updateAdverts(listOf(it)) }
                    .map { it.first() }

    /**
     * Follows the same fetch, copy and update path as updateAdvertPeriod but replaces auction. A
     * null auction is copied into the advert as it is and then sent.
     */
    fun changeAuctionInfo(advertId: Long, auction: Auction?): Single<UpdatedAdvert> =
            adsRepository.getAdvertById(advertId).map { it.copy(auction = auction) }
                    .flatMap { adsRepository.updateAdverts(listOf(it)) }
                    .map { it.first() }

    fun getAvailablePlatformsByTicketIds(ticketIds: List<Long>) = adsRepository.getAvailablePlatformsByTicketIds(ticketIds)
}
