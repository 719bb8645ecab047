package com.mirarel.dataspace.ads

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.objectbox.RxQuery
import com.veltario.models.data.ads.Advert
import com.veltario.models.data.ads.AdvertEntity
import com.veltario.models.data.ads.AdvertEntity_
import com.veltario.models.data.ads.AdvertResponse
import com.veltario.models.data.ads.AdvertsByTicketIdRequest
import com.veltario.models.data.ads.AdvertsRequest
import com.veltario.models.data.ads.OtherAdvertsResponse
import com.veltario.models.data.ads.RealtorAdverts
import com.veltario.models.data.ads.cancel.AdvertToCancelRequest
import com.veltario.models.data.ads.cancel.CancelAdvertsRequest
import com.veltario.models.data.ads.create.AdvertsCreate
import com.veltario.models.data.ads.create.CreatedAdvert
import com.veltario.models.data.ads.create.CreatedAdvertResponse
import com.veltario.models.data.ads.create.toRequest
import com.veltario.models.data.ads.platforms.Platform
import com.veltario.models.data.ads.platforms.PlatformResponse
import com.veltario.models.data.ads.platforms.PlatformsRequest
import com.veltario.models.data.ads.platforms.PlatformsWithTicket
import com.veltario.models.data.ads.platforms.PlatformsWithTicketRequest
import com.veltario.models.data.ads.platforms.PlatformsWithTicketResponse
import com.veltario.models.data.ads.platforms.allow.AllowPlatformsByObjectIdRequest
import com.veltario.models.data.ads.platforms.allow.AllowPlatformsRequest
import com.veltario.models.data.ads.platforms.forbid.ForbidPlatformsByObjectIdRequest
import com.veltario.models.data.ads.platforms.forbid.ForbidPlatformsRequest
import com.veltario.models.data.ads.premium.PremiumStatus
import com.veltario.models.data.ads.premium.PremiumStatusRequest
import com.veltario.models.data.ads.premium.PremiumStatusResponse
import com.veltario.models.data.ads.update.UpdateAdvertsRequest
import com.veltario.models.data.ads.update.UpdatedAdvert
import com.veltario.models.data.ads.update.UpdatedAdvertResponse
import com.veltario.models.di.AdvertsBox
import com.veltario.models.mnemonic.ads.AdsStatus
import com.veltario.models.mnemonic.ads.AdvertCancelReason
import com.quararo.parsecatalogs.catalogs.ParseCurrenciesCatalogRepository

import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import network.Http
import network.dsl.jsonBody

/**
 * Holds no state of its own beyond the injected HTTP client, the advert box and the currency
 * catalog repository.
 */
class AdsRepository @Inject constructor(
    @SpaceHttp private val spaceHttp: Http,
    @AdvertsBox private val advertsBox: Box<AdvertEntity>,
    private val currenciesCatalogRepository: ParseCurrenciesCatalogRepository
) {

    /**
     * Converts the input with toRequest, posts it, and maps each returned item to a CreatedAdvert
     * in the order the server lists them; no currency catalog is used and nothing is written to
     * advertsBox.
     */
    fun createAdverts(data: List<AdvertsCreate>): Single<List<CreatedAdvert>> {
        return spaceHttp
            .post<Single<List<CreatedAdvertResponse>>> {
                // The operationId in the query names the same operation as the method passed to
                // SpaceRequest.create below; every call in this class sets both, so change them
                // together.
                queries { to("method", SpaceService.MobileInternalBusiness.advertsMethod.createAdverts.operationId) }
                jsonBody(
                    SpaceRequest.create(
                        service = SpaceService.MobileInternalBusiness,
                        method = SpaceService.MobileInternalBusiness.advertsMethod.createAdverts,
                        body = data.toRequest()
                    )
                )
            }.map { ads -> ads.map { ad -> ad.toDomain() } }
    }

    /**
     * Each Advert is converted with toRequest and wrapped in one UpdateAdvertsRequest; the
     * response is mapped without the currency catalog, and advertsBox is not updated, so local
     * copies keep their old values until the next fetch.
     */
    fun updateAdverts(adverts: List<Advert>): Single<List<UpdatedAdvert>> {
        return spaceHttp
            .post<Single<List<UpdatedAdvertResponse>>> {
                queries { to("method", SpaceService.MobileInternalBusiness.advertsMethod.updateAdverts.operationId) }
                jsonBody(
                    SpaceRequest.create(
                        service = SpaceService.MobileInternalBusiness,
                        method = SpaceService.MobileInternalBusiness.advertsMethod.updateAdverts,
                        body = UpdateAdvertsRequest(advertsToUpdate = adverts.map { advert -> advert.toRequest() })
                    )
                )
            }.map { adverts -> adverts.map { response -> response.toDomain() } }
    }

    fun getAdvertById(id: Long): Single<Advert> {
        // fromCallable defers the box read until subscription; if no entity has this id, Box.get
        // returns null and the RxJava Single ends with an error instead of a value.
        return Single
            .fromCallable { advertsBox.get(id) }
            .flatMap { advertEntity ->
                currenciesCatalogRepository
                    .getFromCache()
                    .map { currencies -> advertEntity.toDomain(currencies) }
            }
    }

    /**
     * Reads all entities in one box call, then fetches the currency catalog once and converts
     * every entity with it.
     */
    fun getAdvertsByIds(ids: List<Long>): Single<List<Advert>> {
        return Single
            .fromCallable { advertsBox.get(ids) }
            .flatMap { adverts ->
                currenciesCatalogRepository
                    .getFromCache()
                    .map { currenciesCatalog -> adverts.map { entity -> entity.toDomain(currenciesCatalog) } }
            }
    }

    fun getAvailablePlatforms(ticketId: Long): Single<List<Platform>> {
        // Keeps platforms that are both available and not disabled; filter keeps the name order
        // set in getPlatforms.
        return getPlatforms(ticketId).map { platforms ->
            platforms.filter { platform -> platform.isAvailable && platform.isDisabled.not() }
        }
    }

    fun observeById(id: Long): Observable<Advert> {
        // Matching on the id means each emitted list holds at most one entity.
        val builder = advertsBox.query().equal(AdvertEntity_.id, id)
        // Every emission is converted with a freshly read catalog; if a list arrives empty,
        // first() throws NoSuchElementException and the stream ends with an error.
        return RxQuery
            .observable(builder)
            .flatMapSingle { adverts ->
                currenciesCatalogRepository
                    .getFromCache()
                    .map { currencies -> adverts.first().toDomain(currencies) }
            }
    }

    /**
     * Asks for the first 40 adverts (from 0, count 40) of the ticket, with images, filtered by
     * status.isActive; there is no paging here, so adverts past the first 40 are never fetched or
     * cached.
     */
    fun getMyAdverts(ticketId: Long, status: AdsStatus): Single<List<Advert>> {
        return spaceHttp
            .post<Single<List<AdvertResponse>>> {
                queries { to("method", SpaceService.MobileInternalBusiness.advertsMethod.getAdverts.operationId) }
                // ticketId travels in params while paging and the status filter travel in the
                // body.
                jsonBody(
                    SpaceRequest.create(
                        service = SpaceService.MobileInternalBusiness,
                        method = SpaceService.MobileInternalBusiness.advertsMethod.getAdverts,
                        params = AdvertsByTicketIdRequest(ticketId),
                        body = AdvertsRequest(
                            includeImages = true,
                            statusActive = status.isActive,
                            count = 40,
                            from = 0
                        )
                    )
                )
            }.flatMap { adverts ->
                currenciesCatalogRepository
                    .getFromCache()
                    .map { currencies -> adverts.map { response -> response.toDomain(currencies) } }
            }.doOnSuccess { response ->
                advertsBox.put(response.map { advert -> advert.toDb() })
            }
    }

    /**
     * Same getAdverts operation as getMyAdverts, but without images and parsed as
     * OtherAdvertsResponse, where each element groups one realtor's adverts.
     */
    fun getRealtorsAdverts(ticketId: Long, status: AdsStatus): Single<List<RealtorAdverts>> {
        // After conversion, all groups are flattened into one list of entities and stored in a
        // single put before subscribers receive the grouped result.
        return spaceHttp
            .post<Single<List<OtherAdvertsResponse>>> {
                queries { to("method", SpaceService.MobileInternalBusiness.advertsMethod.getAdverts.operationId) }
                jsonBody(
                    SpaceRequest.create(
                        service = SpaceService.MobileInternalBusiness,
                        method = SpaceService.MobileInternalBusiness.advertsMethod.getAdverts,
                        params = AdvertsByTicketIdRequest(ticketId),
                        body = AdvertsRequest(
                            includeImages = false,
                            statusActive = status.isActive,
                            count = 40,
                            from = 0
                        )
                    )
                )
            }.flatMap { realtorsAdverts ->
                currenciesCatalogRepository
                    .getFromCache()
                    .map { currenciesCatalog ->
                        realtorsAdverts.map { realtorAdverts ->
                            realtorAdverts.toDomain(currenciesCatalog)
                        }
                    }
            }.doOnSuccess { list ->
                advertsBox.put(list.flatMap { realtorAdverts ->
                    realtorAdverts.adverts.map { advert -> advert.toDb() }
                })
            }
    }

    /**
     * Returns the full name-sorted list, including platforms that are unavailable or disabled,
     * which getAvailablePlatforms drops.
     */
    fun getAllPlatforms(ticketId: Long): Single<List<Platform>> {
        return getPlatforms(ticketId)
    }

    /**
     * objectId goes in params and the platform ids in the body; the Completable only reports
     * success or failure, with no response data.
     */
    fun allowPlatforms(objectId: Long, ids: List<Long>): Completable {
        return spaceHttp
            .post<Completable> {
                queries { to("method", SpaceService.MobileInternalBusiness.advertsMethod.allowFeeds.operationId) }
                jsonBody(
                    SpaceRequest.create(
                        service = SpaceService.MobileInternalBusiness,
                        method = SpaceService.MobileInternalBusiness.advertsMethod.allowFeeds,
                        params = AllowPlatformsByObjectIdRequest(objectId = objectId),
                        body = AllowPlatformsRequest(ids = ids)
                    )
                )
            }
    }

    /**
     * Mirrors allowPlatforms with the forbidFeeds operation and the forbid request types.
     */
    fun forbidPlatforms(objectId: Long, ids: List<Long>): Completable {
        return spaceHttp
            .post<Completable> {
                queries { to("method", SpaceService.MobileInternalBusiness.advertsMethod.forbidFeeds.operationId) }
                jsonBody(
                    SpaceRequest.create(
                        service = SpaceService.MobileInternalBusiness,
                        method = SpaceService.MobileInternalBusiness.advertsMethod.forbidFeeds,
                        params = ForbidPlatformsByObjectIdRequest(objectId = objectId),
                        body = ForbidPlatformsRequest(ids = ids)
                    )
                )
            }
    }

    /**
     * Sends only params with no body, converts each platform with the cached currency catalog,
     * then sorts by name; sortedBy is stable, so platforms with equal names keep server order.
     */
    private fun getPlatforms(ticketId: Long): Single<List<Platform>> {
        return spaceHttp
            .post<Single<List<PlatformResponse>>> {
                queries { to("method", SpaceService.MobileInternalBusiness.advertsMethod.getFeeds.operationId) }
                jsonBody(
                    SpaceRequest.create(
                        service = SpaceService.MobileInternalBusiness,
                        method = SpaceService.MobileInternalBusiness.advertsMethod.getFeeds,
                        params = PlatformsRequest(ticketId = ticketId)
                    )
                )
            }.flatMap { platforms ->
                currenciesCatalogRepository
                    .getFromCache()
                    .map { currencies -> platforms.map { it.toDomain(currencies) } }
            }.map { list -> list.sortedBy { it.name } }
    }

    /**
     * Every id is sent with the CANCEL_BY_USER reason; the local box is left unchanged, so cached
     * adverts keep their previous status.
     */
    fun cancelAdverts(ids: List<Long>): Completable {
        return spaceHttp
            .post<Completable> {
                queries { to("method", SpaceService.MobileInternalBusiness.advertsMethod.cancelAdverts.operationId) }
                jsonBody(
                    SpaceRequest.create(
                        service = SpaceService.MobileInternalBusiness,
                        method = SpaceService.MobileInternalBusiness.advertsMethod.cancelAdverts,
                        body = ids.toCancelAdvertsRequest()
                    )
                )
            }
    }

    /**
     * Unlike getAvailablePlatforms, the result is neither filtered nor sorted here; the server's
     * per-ticket grouping and order are returned as converted.
     */
    fun getAvailablePlatformsByTicketIds(ticketIds: List<Long>): Single<List<PlatformsWithTicket>> {
        return spaceHttp
            .post<Single<List<PlatformsWithTicketResponse>>> {
                queries { to("method", SpaceService.MobileInternalBusiness.advertsMethod.getAvailableFeeds.operationId) }
                jsonBody(
                    SpaceRequest.create(
                        service = SpaceService.MobileInternalBusiness,
                        method = SpaceService.MobileInternalBusiness.advertsMethod.getAvailableFeeds,
                        params = PlatformsWithTicketRequest(ticketIds = ticketIds)
                    )
                )
            }.flatMap { platforms ->
                currenciesCatalogRepository
                    .getFromCache()
                    .map { currencies -> platforms.map { it.toDomain(currencies) } }
            }
    }

    /**
     * Each status is converted with the cached currency catalog, in server order.
     */
    fun getAvailablePremiumStatuses(advertId: Long): Single<List<PremiumStatus>> {
        return spaceHttp
            .post<Single<List<PremiumStatusResponse>>> {
                queries { to("method", SpaceService.MobileInternalBusiness.advertsMethod.getAvailablePremiumStatuses.operationId) }
                jsonBody(
                    SpaceRequest.create(
                        service = SpaceService.MobileInternalBusiness,
                        method = SpaceService.MobileInternalBusiness.advertsMethod.getAvailablePremiumStatuses,
                        params = PremiumStatusRequest(advertId = advertId)
                    )
                )
            }.flatMap { statuses ->
                currenciesCatalogRepository
                    .getFromCache()
                    .map { currencies -> statuses.map { status -> status.toDomain(currencies) } }
            }
    }

    /**
     * Reads the advert from advertsBox, so it must have been stored by an earlier fetch or
     * getAdvertById fails; the copy gets the new premium status and is sent as a one-item update,
     * and an empty response makes first() throw NoSuchElementException.
     */
    fun changePremiumStatus(advertId: Long, statusId: Long, premiumTitle: String): Single<UpdatedAdvert> {
        // The fully qualified PremiumStatus is the advert's own field type, distinct from the
        // imported premium.PremiumStatus returned by getAvailablePremiumStatuses.
        return getAdvertById(advertId)
            .map { advert -> advert.copy(premiumStatus = com.veltario.models.data.ads.PremiumStatus(statusId, premiumTitle)) }
            .flatMap { advert -> updateAdverts(listOf(advert)) }
            .map { adverts -> adverts.first() }
    }

    /**
     * Builds one cancel entry per id, keeping input order and duplicates; an empty list yields an
     * empty advertsToCancel.
     */
    private fun List<Long>.toCancelAdvertsRequest(): CancelAdvertsRequest {
        return CancelAdvertsRequest(
            advertsToCancel = map { id ->
                AdvertToCancelRequest(
                    id = id,
                    reasonId = AdvertCancelReason.CANCEL_BY_USER.id
                )
            }
        )
    }
}
