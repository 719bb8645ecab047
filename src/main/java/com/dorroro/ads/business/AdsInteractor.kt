/*
 * Exposes ad operations as thin pass-throughs to AdsRepository, returning its Single or
 * Completable unchanged, so threading, errors and caching are whatever the repository provides.
 * Only two methods reshape their arguments first: getAds builds the status filter string, and
 * submitBetAuction turns the bet into a request bound to an upload id. Nothing is subscribed here,
 * so no request runs until the caller subscribes to the returned stream.
 */
package com.dorroro.ads.business

import com.core.models.data.ads.AdAuctionParams
import com.core.models.data.ads.AdsInfoData
import com.core.models.mnemonics.ads.AdsStatus
import com.dorroro.ads.data.AddSubmitCreate
import com.dorroro.ads.data.AdsRepository
import com.dorroro.ads.data.domain.AdpremiumStatus
import com.dorroro.ads.data.domain.AdsData
import com.dorroro.ads.data.domain.AdsSettings
import com.dorroro.ads.data.domain.AuctionBet
import com.dorroro.ads.data.domain.SitesUpload
import com.dorroro.ads.data.response.SuccessResponse

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.Pair

class AdsInteractor(

    private val adsRepository: AdsRepository

) {

    /**
     * With no status argument only ACTIVE ads are requested; the filter is built from a
     * one-element list, so it always holds exactly one quoted status and never a comma.
     */
    fun getAds(objectId: Long, status: AdsStatus = AdsStatus.ACTIVE): Single<List<AdsData>> {
        // statuses are sent as a bracketed list of quoted keys, e.g. ["key"]
        val filteredAdsStatus = listOf(status.key)
            .joinToString(separator = ",", prefix = "[", postfix = "]") { "\"$it\"" }

        return adsRepository.getAdsFromNetwork(objectId, filteredAdsStatus)
    }

    fun getAd(objectId: Long, uplexrObjectId: Long): Single<List<AdsData>> =
        adsRepository.getAdByIdFromNetwork(objectId, uplexrObjectId)

    fun getSitesForUpload(objectId: Long): Single<List<SitesUpload>> =
        adsRepository.getSitesForUploadFromNetwork(objectId)

    fun getByUplexrObjectId(adsId: Long): Single<AdsInfoData> =
        adsRepository.getById(adsId)

    fun deleteByIds(id: Long): Single<SuccessResponse> =
        adsRepository.deleteByIdsToNetwork(id)

    fun submitAds(data: AddSubmitCreate): Single<Boolean> =
        adsRepository.submitAds(data)

    fun getPremiumStatuses(uplexrObjectId: Long): Single<List<AdpremiumStatus>> =
        adsRepository.getPremiumStatusesFromNetwork(uplexrObjectId)

    fun getAuctionParamsByCity(cityId: Long): Single<AdAuctionParams> =
        adsRepository.getAuctionParamsByCityFromNetwork(cityId)

    fun deleteAuction(objectId: Long, uploadId: Long): Single<Boolean> =
        adsRepository.deleteAuction(objectId, uploadId)

    /**
     * uploadId is folded into the request built from auctionBet, while objectId goes beside it;
     * deleteAuction and deletePremiumStatus instead pass both ids directly.
     */
    fun submitBetAuction(objectId: Long, uploadId: Long, auctionBet: AuctionBet): Single<Boolean> =
        adsRepository.submitBetForAuction(objectId, auctionBet.toRequest(uploadId))

    fun deletePremiumStatus(objectId: Long, uploadId: Long): Single<Boolean> =
        adsRepository.deletePremiumStatus(objectId, uploadId)

    fun applyAdThirdPartySites(objectId: Long, status: Boolean, comment: String?): Single<Boolean> =
        adsRepository.submitAdThirdPartySites(objectId, status, comment)

    fun applyInCloseBase(objectId: Long, status: Boolean): Single<Boolean> =
        adsRepository.submitInCloseBase(objectId, status)

    fun loadSettingForSubmit(objectId: Long): Single<Pair<Boolean, Boolean>> =
        adsRepository.loadSettingParamsForSubmit(objectId)

    fun loadSettingForAds(objectId: Long): Single<AdsSettings> =
        adsRepository.loadSettingForAdsFromNetwork(objectId)

    fun loadAdsOwner(objectId: Long): Single<Long> =
        adsRepository.loadAdsOwner(objectId)

    /**
     * The only method with no result value, so callers learn just completion or failure.
     */
    fun clearAds(): Completable =
        adsRepository.clearAds()

    fun changePremiumTitle(premiumId: Long, premiumTitle: String): Single<Boolean> =
        adsRepository.changePremiumTitle(premiumId, premiumTitle)

    fun addPremiumTitle(objectId: Long, uploadId: Long, premium: String, premiumTitle: String): Single<Boolean> =
        adsRepository.addPremiumTitle(objectId, uploadId, premium, premiumTitle)

}
