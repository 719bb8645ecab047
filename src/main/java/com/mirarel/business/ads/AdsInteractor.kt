/*
 * Exposes ad operations for a property object by delegating each call straight to AdsRepository,
 * covering ad lists, site uploads, premium statuses and titles, auctions, closed base, third-party
 * sites and submit settings. Every method returns the repository's Single or Completable
 * unchanged, so threading, caching and error mapping are whatever the repository provides. Only
 * submitBetAuction reshapes its input before delegating, and the class keeps no state of its own.
 */
package com.mirarel.business.ads

import com.core.models.data.ads.AdAuctionParams
import com.core.models.data.ads.AdsInfoData
import com.mirarel.data.ads.AddSubmitCreate
import com.mirarel.data.ads.AdsRepository
import com.mirarel.data.ads.domain.AdpremiumStatus
import com.mirarel.data.ads.domain.AdsData
import com.mirarel.data.ads.domain.AdsSettings
import com.mirarel.data.ads.domain.AuctionBet
import com.mirarel.data.ads.domain.SitesUpload
import com.mirarel.data.ads.response.SuccessResponse
import io.reactivex.Completable
import io.reactivex.Single

class AdsInteractor(
    private val adsRepository: AdsRepository
) {
    /**
     * isSel defaults to false and is forwarded as given, so the repository decides what the flag
     * selects.
     */
    fun getAds(idObject: Long, isSel: Boolean = false): Single<List<AdsData>> =
        adsRepository.getAdsFromNetwork(idObject, isSel)

    /**
     * Returns a list rather than a single ad, exactly as the repository's lookup by idObject and
     * adId yields it.
     */
    fun getAd(idObject: Long, adId: Long): Single<List<AdsData>> = adsRepository.getAdByIdFromNetwork(idObject, adId)

    fun getSitesForUpload(idObject: Long): Single<List<SitesUpload>> =
        adsRepository.getSitesForUploadFromNetwork(idObject)

    fun getByUplexrObjectId(id: Long): Single<AdsInfoData> = adsRepository.getById(id)

    /**
     * Passes one Long id through and returns the repository's SuccessResponse as is.
     */
    fun deleteByIds(ids: Long): Single<SuccessResponse> = adsRepository.deleteByIdsToNetwork(ids)

    fun submitAds(data: AddSubmitCreate): Single<Boolean> = adsRepository.submitAds(data)

    fun getPremiumStatuses(idObject: Long): Single<List<AdpremiumStatus>> =
        adsRepository.getPremiumStatusesFromNetwork(idObject)

    fun getAuctionParamsByCity(cityId: Long): Single<AdAuctionParams> =
        adsRepository.getAuctionParamsByCityFromNetwork(cityId)

    fun deleteAuction(idObject: Long, idAuction: Long): Single<Boolean> =
        adsRepository.deleteAuction(idObject, idAuction)

    /**
     * This is the only method that transforms its input: idAuction is folded into the request
     * built by auctionBet.toRequest, so the repository receives just idObject and that request.
     */
    fun submitBetAuction(idObject: Long, idAuction: Long, auctionBet: AuctionBet): Single<Boolean> =
        adsRepository.submitBetForAuction(idObject, auctionBet.toRequest(idAuction))

    fun deletePremiumStatus(idObject: Long, premiumStatusId: Long): Single<Boolean> =
        adsRepository.deletePremiumStatus(idObject, premiumStatusId)

    /**
     * adId may be null and is forwarded unchanged along with the isApplied flag.
     */
    fun applyAdThirdPartySites(idObject: Long, isApplied: Boolean, adId: String?): Single<Boolean> =
        adsRepository.submitAdThirdPartySites(idObject, isApplied, adId)

    fun applyInCloseBase(idObject: Long, isApplied: Boolean): Single<Boolean> =
        adsRepository.submitInCloseBase(idObject, isApplied)

    /**
     * The two flags in the Pair come straight from the repository, and this class does not
     * interpret them.
     */
    fun loadSettingForSubmit(platformId: Long): Single<Pair<Boolean, Boolean>> =
        adsRepository.loadSettingParamsForSubmit(platformId)

    fun loadSettingForAds(objectId: Long): Single<AdsSettings> = adsRepository.loadSettingForAdsFromNetwork(objectId)

    fun loadAdsOwner(platformId: Long): Single<Long> = adsRepository.loadAdsOwner(platformId)

    /**
     * The Completable carries no value, only completion or the repository's error.
     */
    fun clearAds(): Completable = adsRepository.clearAds()

    fun changePremiumTitle(objectId: Long, premiumTitle: String): Single<Boolean> =
        adsRepository.changePremiumTitle(objectId, premiumTitle)

    /**
     * Unlike changePremiumTitle, this call needs idAuction and a premium value as well as the
     * title.
     */
    fun addPremiumTitle(
        idObject: Long,
        idAuction: Long,
        premium: String,
        premiumTitle: String
    ): Single<Boolean> = adsRepository.addPremiumTitle(idObject, idAuction, premium, premiumTitle)
}
