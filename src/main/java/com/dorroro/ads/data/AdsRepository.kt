/*
 * Wraps the ads backend's REST endpoints and an ObjectBox box of ad entities behind RxJava Singles
 * and Completables. Read calls map JSON responses to domain models. The two activity fetchers also
 * write their results into the box through putToCache, which getById later reads and clearAds
 * empties. Calls that change data run the server's SuccessResponse through handleErrors, which
 * turns error codes into typed AdsException errors before the success flag is returned. Box reads
 * and clears are deferred until the returned stream is subscribed.
 */
package com.dorroro.ads.data

import com.core.models.data.ads.AdAuctionParams
import com.core.models.data.ads.AdsEntity
import com.core.models.data.ads.AdsInfoData
import com.core.models.data.ads.toDomain
import com.core.models.di.AdsBox
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.network.FilterBuilder
import com.dorroro.ads.business.AdsException
import com.dorroro.ads.data.domain.AdpremiumStatus
import com.dorroro.ads.data.domain.AdsData
import com.dorroro.ads.data.domain.AdsSettings
import com.dorroro.ads.data.domain.SitesUpload
import com.dorroro.ads.data.domain.toDb
import com.dorroro.ads.data.response.AdAuctionParamsResponse
import com.dorroro.ads.data.response.AdPremiumStatusResponse
import com.dorroro.ads.data.response.AdSubmitAuctionResponse
import com.dorroro.ads.data.response.AdsResponse
import com.dorroro.ads.data.response.AdsSettingsResponse
import com.dorroro.ads.data.response.SitesUploadResponse
import com.dorroro.ads.data.response.SuccessResponse
import com.dorroro.ads.data.response.toDomain
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

/**
 * adsBox is the only state the repository holds; putToCache, getById and clearAds share it.
 */
class AdsRepository(
    @AdsBox private val adsBox: Box<AdsEntity>,
    private val http: Http
) {

    /**
     * Narrows an object's activity list with a filter query parameter whose single AND condition
     * requires uplexr_object_id to equal the given id. Each item is mapped to domain and the whole
     * list is cached.
     */
    fun getAdByIdFromNetwork(objectId: Long, uplexrObjectId: Long): Single<List<AdsData>> {
        val url = "v1/uplexr/activity/$objectId"
        return http
            .get<Single<List<AdsResponse>>>(url) {
                QueriesBuilders(this).apply {
                    "filter" to FilterBuilder().apply {
                        and {
                            "uplexr_object_id" equals uplexrObjectId
                        }
                    }.build()
                }
            }
            .map { it.map { it.toDomain() } }
            .doOnSuccess(::putToCache)
    }

    /**
     * Same endpoint as getAdByIdFromNetwork, but narrowed by a plain status query value instead of
     * a filter. Results are cached the same way, so both calls write into the same box.
     */
    fun getAdsFromNetwork(objectId: Long, status: String): Single<List<AdsData>> {
        val url = "v1/uplexr/activity/$objectId"
        return http
            .get<Single<List<AdsResponse>>>(url) {
                QueriesBuilders(this).apply {
                    "status" to status
                }
            }
            .map { it.map { it.toDomain() } }
            .doOnSuccess(::putToCache)
    }

    /**
     * Premium statuses are only mapped, never written to the box.
     */
    fun getPremiumStatusesFromNetwork(uplexrObjectId: Long): Single<List<AdpremiumStatus>> {
        val url = "v1/uplexr/premium/$uplexrObjectId"
        return http
            .get<Single<List<AdPremiumStatusResponse>>>(url)
            .map { it.map { it.toDomain() } }
    }

    fun getSitesForUploadFromNetwork(objectId: Long): Single<List<SitesUpload>> {
        val url = "v1/uplexr/uploads/$objectId/list"
        return http
            .get<Single<List<SitesUploadResponse>>>(url)
            .map { it.map { it.toDomain() } }
    }

    fun getById(id: Long): Single<AdsInfoData> {
        // adsBox.get runs inside fromCallable, so the read happens at subscription time. ObjectBox
        // returns null for an unknown id, and a null from the callable makes the Single fail
        // instead of emitting.
        return Single.fromCallable {
            adsBox.get(id)
        }.map { it.toDomain() }
    }

    /**
     * Runs from doOnSuccess, so the write happens before downstream subscribers receive the list,
     * and an exception thrown by put turns the success into an error. Entities are rebuilt from
     * domain objects via toDb and put as one batch.
     */
    private fun putToCache(data: List<AdsData>) {
        adsBox.put(data.map { it.toDb() })
    }

    /**
     * Removes every entity in the box, not just one object's ads; fromAction defers the work until
     * subscription.
     */
    fun clearAds(): Completable =
        Completable.fromAction { adsBox.removeAll() }

    fun deleteByIdsToNetwork(id: Long): Single<SuccessResponse> {
        val url = "v1/uplexr/activity/$id"
        // A single-ad delete is treated as one platform when error codes are mapped.
        return http.delete<Single<SuccessResponse>>(url).flatMap { handleErrors(it, true) }
    }

    /**
     * isSinglePlatform is true only when exactly one platform id was sent; for ids [3, 17] it is
     * false. That flag goes into the CommonException, ReachedLimitException and
     * NoPrimeStatusException handling.
     */
    fun submitAds(data: AddSubmitCreate): Single<Boolean> {
        val url = "v1/uplexr/activity/${data.objectId}"
        return http
            .post<Single<SuccessResponse>>(url) {
                jsonBody(
                    run {
                        // Platform ids are sent as strings, so [3, 17] becomes ["3", "17"]; both
                        // placement dates are formatted with the yyyy-MM-dd pattern.
                        val placementCities = data.platformIds.map { it.toString() }
                        val publicationDateStart =
                            data.placementStartDate.convertBySDF("yyyy-MM-dd")
                        val publicationDateFinish =
                            data.placementEndDate.convertBySDF("yyyy-MM-dd")
                        CreateAdsSubmit(
                            placementCities,
                            publicationDateStart,
                            publicationDateFinish,
                            data.description,
                            data.photos,
                            data.layouts
                        )
                    }
                )
            }
            .flatMap { handleErrors(it, data.platformIds.size == 1) }
            .map { it.success }
    }

    /**
     * The server answers with a list here and only its first SuccessResponse is checked. An empty
     * list makes first() throw inside flatMap, which surfaces as an error of the Single.
     */
    fun deletePremiumStatus(objectId: Long, uploadId: Long): Single<Boolean> {
        val url = "v1/uplexr/premium/$objectId"
        return http
            .delete<Single<List<SuccessResponse>>>(url) {
                jsonBody(RemoveStatusRequest(uploadId.toString()))
            }
            .flatMap { handleErrors(it.first(), true) }
            .map { it.success }
    }

    /**
     * The path uses premiumId, while the other premium calls put the object id in the path.
     */
    fun changePremiumTitle(premiumId: Long, premiumTitle: String): Single<Boolean> {
        val url = "v1/uplexr/premium/$premiumId"
        return http
            .patch<Single<SuccessResponse>>(url) {
                jsonBody(AdChangePremiumRequest(premiumTitle))
            }
            .flatMap { handleErrors(it, true) }
            .map { it.success }
    }

    /**
     * Like deletePremiumStatus, only the first element of the returned list decides success or
     * failure.
     */
    fun addPremiumTitle(
        objectId: Long,
        uploadId: Long,
        premium: String,
        premiumTitle: String
    ): Single<Boolean> {
        val url = "v1/uplexr/premium/$objectId"
        return http
            .post<Single<List<SuccessResponse>>>(url) {
                jsonBody(AdAddPremiumTitleRequest(uploadId.toString(), premium, premiumTitle))
            }
            .flatMap { handleErrors(it.first(), true) }
            .map { it.success }
    }

    fun getAuctionParamsByCityFromNetwork(cityId: Long): Single<AdAuctionParams> {
        val url = "v1/uplexr/auction-city-settings/$cityId"
        return http
            .get<Single<AdAuctionParamsResponse>>(url)
            .map { it.toDomain() }
    }

    /**
     * loadAdsOwner, loadSettingForAdsFromNetwork and loadSettingParamsForSubmit read the same
     * settings endpoint and differ only in how the response is mapped; each issues its own
     * request.
     */
    fun loadAdsOwner(objectId: Long): Single<Long> {
        val url = "v1/uplexr/settings/$objectId"
        return http
            .get<Single<AdsSettingsResponse>>(url)
            .map { it.objectOwnerId }
    }

    fun loadSettingForAdsFromNetwork(objectId: Long): Single<AdsSettings> {
        val url = "v1/uplexr/settings/$objectId"
        return http
            .get<Single<AdsSettingsResponse>>(url)
            .map { it.toDomain() }
    }

    fun loadSettingParamsForSubmit(objectId: Long): Single<Pair<Boolean, Boolean>> {
        val url = "v1/uplexr/settings/$objectId"
        return http
            .get<Single<AdsSettingsResponse>>(url)
            .map { it.toDomainSubmit() }
    }

    /**
     * The response skips handleErrors, so error codes are not turned into AdsException here; the
     * result is just its isSuccess flag.
     */
    fun submitBetForAuction(objectId: Long, bet: BetAuctionSubmit): Single<Boolean> {
        val url = "v1/uplexr/bets/$objectId"
        return http
            .post<Single<AdSubmitAuctionResponse>>(url) {
                jsonBody(bet)
            }
            .map { it.isSuccess }
    }

    fun deleteAuction(objectId: Long, uploadId: Long): Single<Boolean> {
        val url = "v1/uplexr/bets/$objectId"
        return http
            .delete<Single<SuccessResponse>>(url) {
                // Same RemoveStatusRequest body as deletePremiumStatus, but sent to the bets
                // endpoint and answered with a single SuccessResponse.
                jsonBody(RemoveStatusRequest(uploadId.toString()))
            }
            .flatMap { handleErrors(it, true) }
            .map { it.success }
    }

    fun submitAdThirdPartySites(
        objectId: Long,
        status: Boolean,
        comment: String?
    ): Single<Boolean> {
        val url = "v1/uplexr/ban_uploads/$objectId"
        return http
            .put<Single<SuccessResponse>>(url) {
                // Booleans travel as strings: true becomes "1" and false becomes "0". A null
                // comment is passed through as is.
                jsonBody(
                    AdThirdPartySitesRequest(
                        if (status) "1" else "0",
                        comment
                    )
                )
            }
            .flatMap { handleErrors(it, true) }
            .map { it.success }
    }

    fun submitInCloseBase(objectId: Long, status: Boolean): Single<Boolean> {
        val url = "v1/uplexr/is_in_hidden_base/$objectId"
        return http
            .put<Single<SuccessResponse>>(url) {
                // Uses the same "1"/"0" string encoding as submitAdThirdPartySites.
                jsonBody(AdBanInCloseBaseRequest(if (status) "1" else "0"))
            }
            .flatMap { handleErrors(it, true) }
            .map { it.success }
    }

    /**
     * If every error code equals the first, that code is matched against each AdsException type's
     * code in the listed order, and the first match becomes the error. The error carries the
     * number of entries in errors, or null when errors is null. For example, codes [5, 5] are
     * matched as 5, while codes [5, 7] are matched as -1.
     */
    private fun handleErrors(
        response: SuccessResponse,
        isSinglePlatform: Boolean
    ): Single<SuccessResponse> {
        // The let block returns null when errorCodes is null or empty, and the elvis at the end
        // then emits the response unchanged.
        return response.errorCodes?.firstOrNull()?.let { errorCode ->
            var code = errorCode
            // Differing error codes match no specific exception
            response.errorCodes.forEach {
                if (it != errorCode) {
                    code = -1
                }
            }
            // A code that no branch matches falls to else and fails with a bare Exception that has
            // no message or count.
            return@let Single.error(
                when (code) {
                    // Each branch builds a throwaway exception only to read its code. The types
                    // that take isSinglePlatform get it here too, so their code may depend on it.
                    AdsException.CommonException(isSinglePlatform).code -> AdsException.CommonException(
                        isSinglePlatform,
                        response.errors?.size
                    )
                    AdsException.ObjectInAClosedBaseException().code -> AdsException.ObjectInAClosedBaseException(
                        response.errors?.size
                    )
                    AdsException.InsufficientFundsException().code -> AdsException.InsufficientFundsException(
                        response.errors?.size
                    )
                    AdsException.ReachedLimitOnPaidStatusesException().code -> AdsException.ReachedLimitOnPaidStatusesException(
                        response.errors?.size
                    )
                    AdsException.PremiumStatusProhibitedForUseException().code -> AdsException.PremiumStatusProhibitedForUseException(
                        response.errors?.size
                    )
                    AdsException.PremiumStatusAvailabilityException().code -> AdsException.PremiumStatusAvailabilityException(
                        response.errors?.size
                    )
                    AdsException.SubmissionIsNotAvailableException().code -> AdsException.SubmissionIsNotAvailableException(
                        response.errors?.size
                    )
                    AdsException.SpecialistBannedSubmissionException().code -> AdsException.SpecialistBannedSubmissionException(
                        response.errors?.size
                    )
                    AdsException.ObjectAlreadyInUploadException().code -> AdsException.ObjectAlreadyInUploadException(
                        response.errors?.size
                    )
                    AdsException.UnavailablePropertyTypeException().code -> AdsException.UnavailablePropertyTypeException(
                        response.errors?.size
                    )
                    AdsException.UnavailableOperationTypeException().code -> AdsException.UnavailableOperationTypeException(
                        response.errors?.size
                    )
                    AdsException.ObjectPriceTooLowException().code -> AdsException.ObjectPriceTooLowException(
                        response.errors?.size
                    )
                    AdsException.ReachedLimitException(isSinglePlatform).code -> AdsException.ReachedLimitException(
                        isSinglePlatform,
                        response.errors?.size
                    )
                    AdsException.RequirementsNotMatchException().code -> AdsException.RequirementsNotMatchException(
                        response.errors?.size
                    )
                    AdsException.NoPrimeStatusException(isSinglePlatform).code -> AdsException.NoPrimeStatusException(
                        isSinglePlatform,
                        response.errors?.size
                    )
                    else -> Exception()
                }
            )
        } ?: Single.just(response)
    }

    companion object
}
