/*
 * Wraps the server's uplexr endpoints and a local ObjectBox store of ad entities, and returns each
 * result as an RxJava Single or Completable. Reads map response objects to domain models, and the
 * two ad-list reads also write their results into the box, which getById reads and clearAds
 * empties. Every write except submitBetForAuction passes the server's SuccessResponse through
 * handleErrors, which turns the first error code into a typed failure before the success flag is
 * taken. The class keeps no state in fields, so calls have no fixed order, except that an ad must
 * be cached before getById can find it.
 */
package com.mirarel.data.ads

import com.core.models.data.ads.AdAuctionParams
import com.core.models.data.ads.AdsEntity
import com.core.models.data.ads.AdsInfoData
import com.core.models.data.ads.toDomain
import com.core.models.di.AdsBox
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.network.FilterBuilder
import com.mirarel.business.ads.AdsException
import com.mirarel.data.ads.domain.AdpremiumStatus
import com.mirarel.data.ads.domain.AdsData
import com.mirarel.data.ads.domain.AdsSettings
import com.mirarel.data.ads.domain.SitesUpload
import com.mirarel.data.ads.domain.toDb
import com.mirarel.data.ads.response.AdAuctionParamsResponse
import com.mirarel.data.ads.response.AdPremiumStatusResponse
import com.mirarel.data.ads.response.AdSubmitAuctionResponse
import com.mirarel.data.ads.response.AdsResponse
import com.mirarel.data.ads.response.AdsSettingsResponse
import com.mirarel.data.ads.response.SitesUploadResponse
import com.mirarel.data.ads.response.SuccessResponse
import com.mirarel.data.ads.response.toDomain
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class AdsRepository(
    @AdsBox private val adsBox: Box<AdsEntity>,
    private val http: Http
) {

    /**
     * The all_statuses pair is only built when loadInactiveAds is true; otherwise the block adds
     * nothing. On success the mapped list is also written to the box, and an exception thrown
     * while storing fails the Single.
     */
    fun getAdsFromNetwork(activityId: Long, loadInactiveAds: Boolean): Single<List<AdsData>> {
        return http.get<Single<List<AdsResponse>>>(
            "v1/uplexr/activity/$activityId"
        ) {
            with(QueriesBuilders(this)) {
                if (loadInactiveAds) {
                    "all_statuses" to 1
                }
            }
        }
                .map { adList -> adList.map { it.toDomain() } }
                .doOnSuccess { putToCache(it) }
    }

    /**
     * Reads the same endpoint as getAdsFromNetwork, narrowed by a filter whose only condition is
     * uplexr_object_id equal to uplexrObjectId. The result is still a list and is cached the same
     * way, so an empty list stores nothing.
     */
    fun getAdByIdFromNetwork(activityId: Long, uplexrObjectId: Long): Single<List<AdsData>> {
        return http.get<Single<List<AdsResponse>>>(
            "v1/uplexr/activity/$activityId"
        ) {
            with(QueriesBuilders(this)) {
                val filterBuilder = FilterBuilder()
                filterBuilder.and {
                    filterBuilder.equals("uplexr_object_id", uplexrObjectId)
                }
                "filter" to filterBuilder.build()
            }
        }
                .map { adList -> adList.map { it.toDomain() } }
                .doOnSuccess { putToCache(it) }
    }

    /**
     * This result is not cached; it lives only in the returned Single, as do the results of the
     * other reads below.
     */
    fun getPremiumStatusesFromNetwork(objectId: Long): Single<List<AdpremiumStatus>> {
        return http.get<Single<List<AdPremiumStatusResponse>>>(
            "v1/uplexr/premium/$objectId"
        )
                .map { statusList -> statusList.map { it.toDomain() } }
    }

    fun getSitesForUploadFromNetwork(objectId: Long): Single<List<SitesUpload>> {
        return http.get<Single<List<SitesUploadResponse>>>(
            "v1/uplexr/uploads/$objectId/list"
        )
                .map { sites -> sites.map { it.toDomain() } }
    }

    /**
     * Reads only the local box, so it finds an ad only after a network read has cached it.
     * ObjectBox get returns null for an unknown id, which fromCallable turns into an error rather
     * than a value.
     */
    fun getById(id: Long): Single<AdsInfoData> {
        return Single.fromCallable {
            adsBox.get(id)
        }
                .map { it.toDomain() }
    }

    /**
     * Converts each domain ad to its entity with toDb and stores the whole list in one put.
     * Entities missing from the list stay in the box.
     */
    private fun putToCache(list: List<AdsData>) {
        adsBox.put(list.map { it.toDb() })
    }

    /**
     * Wrapped in fromAction, so the box is only emptied when the Completable is subscribed.
     */
    fun clearAds(): Completable {
        return Completable.fromAction { adsBox.removeAll() }
    }

    /**
     * Sends a DELETE on the activity path that the ad-list reads use. A reported error code fails
     * the Single, and otherwise the raw SuccessResponse is returned. The cached box is left
     * unchanged.
     */
    fun deleteByIdsToNetwork(activityId: Long): Single<SuccessResponse> {
        return http.delete<Single<SuccessResponse>>(
            "v1/uplexr/activity/$activityId"
        )
                .flatMap { handleErrors(it, true) }
    }

    /**
     * isSingle is true only when exactly one platform id is sent. For example, platformIds [3, 7]
     * go out as ["3", "7"] with isSingle false, and that flag reaches ReachedLimitException and
     * NoPrimeStatusException. Both dates are formatted with the yyyy-MM-dd pattern.
     */
    fun submitAds(data: AddSubmitCreate): Single<Boolean> {
        return http.post<Single<SuccessResponse>>(
            "v1/uplexr/activity/${data.objectId}"
        ) {
            jsonBody(
                CreateAdsSubmit(
                    platformIds = data.platformIds.map { it.toString() },
                    dateStart = convertBySDF(data.placementStartDate, "yyyy-MM-dd"),
                    dateStop = convertBySDF(data.placementEndDate, "yyyy-MM-dd"),
                    description = data.description,
                    photos = data.photos,
                    layouts = data.layouts
                )
            )
        }.flatMap { handleErrors(it, data.platformIds.count() == 1) }
                .map { it.success }
    }

    /**
     * The server answers with a list, but only its first element is checked and returned. An empty
     * list makes first() throw inside flatMap, so the Single fails.
     */
    fun deletePremiumStatus(objectId: Long, uploadId: Long): Single<Boolean> {
        return http.delete<Single<List<SuccessResponse>>>(
            "v1/uplexr/premium/$objectId"
        ) {
            jsonBody(RemoveStatusRequest(uploadId.toString()))
        }
                .flatMap { handleErrors(it.first(), true) }
                .map { it.success }
    }

    fun changePremiumTitle(objectId: Long, premiumTitle: String): Single<Boolean> {
        return http.patch<Single<SuccessResponse>>(
            "v1/uplexr/premium/$objectId"
        ) {
            jsonBody(AdChangePremiumRequest(premiumTitle))
        }
                .flatMap { handleErrors(it, true) }
                .map { it.success }
    }

    /**
     * As in deletePremiumStatus, only the first element of the list response is checked, and an
     * empty list fails the Single. uploadId is sent as a string.
     */
    fun addPremiumTitle(objectId: Long, uploadId: Long, premium: String, premiumTitle: String): Single<Boolean> {
        return http.post<Single<List<SuccessResponse>>>(
            "v1/uplexr/premium/$objectId"
        ) {
            jsonBody(AdAddPremiumTitleRequest(uploadId.toString(), premium, premiumTitle))
        }
                .flatMap { handleErrors(it.first(), true) }
                .map { it.success }
    }

    fun getAuctionParamsByCityFromNetwork(cityId: Long): Single<AdAuctionParams> {
        return http.get<Single<AdAuctionParamsResponse>>(
            "v1/uplexr/auction-city-settings/$cityId"
        )
                .map { it.toDomain() }
    }

    /**
     * The three settings loaders call the same endpoint and differ only in how they map the
     * response; this one keeps just objectOwnerId.
     */
    fun loadAdsOwner(objectId: Long): Single<Long> {
        return http.get<Single<AdsSettingsResponse>>(
            "v1/uplexr/settings/$objectId"
        )
                .map { it.objectOwnerId }
    }

    fun loadSettingForAdsFromNetwork(objectId: Long): Single<AdsSettings> {
        return http.get<Single<AdsSettingsResponse>>(
            "v1/uplexr/settings/$objectId"
        )
                .map { it.toDomain() }
    }

    fun loadSettingParamsForSubmit(objectId: Long): Single<Pair<Boolean, Boolean>> {
        return http.get<Single<AdsSettingsResponse>>(
            "v1/uplexr/settings/$objectId"
        )
                .map { it.toDomainSubmit() }
    }

    /**
     * The result is the response's isSuccess flag, and error codes are not turned into
     * AdsException here.
     */
    fun submitBetForAuction(objectId: Long, bet: BetAuctionSubmit): Single<Boolean> {
        return http.post<Single<AdSubmitAuctionResponse>>(
            "v1/uplexr/bets/$objectId"
        ) {
            jsonBody(bet)
        }
                .map { it.isSuccess }
    }

    /**
     * Uses the same body shape as deletePremiumStatus, but the response is one object, so it is
     * checked directly.
     */
    fun deleteAuction(objectId: Long, uploadId: Long): Single<Boolean> {
        return http.delete<Single<SuccessResponse>>(
            "v1/uplexr/bets/$objectId"
        ) {
            jsonBody(RemoveStatusRequest(uploadId.toString()))
        }
                .flatMap { handleErrors(it, true) }
                .map { it.success }
    }

    /**
     * status is sent as the string "1" or "0", and comment may be null.
     */
    fun submitAdThirdPartySites(objectId: Long, status: Boolean, comment: String?): Single<Boolean> {
        return http.put<Single<SuccessResponse>>(
            "v1/uplexr/ban_uploads/$objectId"
        ) {
            jsonBody(AdThirdPartySitesRequest(if (status) "1" else "0", comment))
        }
                .flatMap { handleErrors(it, true) }
                .map { it.success }
    }

    fun submitInCloseBase(objectId: Long, status: Boolean): Single<Boolean> {
        return http.put<Single<SuccessResponse>>(
            "v1/uplexr/is_in_hidden_base/$objectId"
        ) {
            jsonBody(AdBanInCloseBaseRequest(if (status) "1" else "0"))
        }
                .flatMap { handleErrors(it, true) }
                .map { it.success }
    }

    // Turns the first server error code into the matching AdsException;
    // a response without error codes is passed through unchanged.
    private fun handleErrors(
        response: SuccessResponse,
        isSingle: Boolean
    ): Single<SuccessResponse> {
        // Only the first code is looked at. A null or empty errorCodes list gives null here.
        val error = response.errorCodes?.firstOrNull()
        // Branches are tried top to bottom, and a code that matches none of them fails with a
        // plain Exception that has no message.
        return when (error) {
            // This branch makes the whole when evaluate to null, and the elvis below turns that
            // into Single.just(response), so error-free responses continue down the chain.
            null -> null
            AdsException.ObjectInAClosedBaseException.code -> Single.error(AdsException.ObjectInAClosedBaseException)
            AdsException.InsufficientFundsException.code -> Single.error(AdsException.InsufficientFundsException)
            AdsException.ReachedLimitOnPaidStatusesException.code -> Single.error(AdsException.ReachedLimitOnPaidStatusesException)
            AdsException.PremiumStatusProhibitedForUseException.code -> Single.error(AdsException.PremiumStatusProhibitedForUseException)
            AdsException.PremiumStatusAvailabilityException.code -> Single.error(AdsException.PremiumStatusAvailabilityException)
            AdsException.SubmissionIsNotAvailableException.code -> Single.error(AdsException.SubmissionIsNotAvailableException)
            AdsException.SpecialistBannedSubmissionException.code -> Single.error(AdsException.SpecialistBannedSubmissionException)
            AdsException.ObjectAlreadyInUploadException.code -> Single.error(AdsException.ObjectAlreadyInUploadException)
            AdsException.UnavailablePropertyTypeException.code -> Single.error(AdsException.UnavailablePropertyTypeException)
            AdsException.UnavailableOperationTypeException.code -> Single.error(AdsException.UnavailableOperationTypeException)
            AdsException.ObjectPriceTooLowException.code -> Single.error(AdsException.ObjectPriceTooLowException)
            // These two exceptions are built with isSingle before their code is compared, and the
            // same flag goes into the emitted error.
            AdsException.ReachedLimitException(isSingle).code -> Single.error(AdsException.ReachedLimitException(isSingle))
            AdsException.RequirementsNotMatchException.code -> Single.error(AdsException.RequirementsNotMatchException)
            AdsException.NoPrimeStatusException(isSingle).code -> Single.error(AdsException.NoPrimeStatusException(isSingle))
            else -> Single.error(Exception())
        } ?: Single.just(response)
    }
}
