/*
 * Mostly forwards each interactor call to EstateRepository or AnalyticsRepository. The id lookups
 * add a cache-first path. They read the cache Single and switch to a network or list query only
 * when that Single errors. loadById reuses the network lookup but drops its result.
 */
package com.quararo.objects.estate

import com.core.models.data.analytics.AnalyticsObject
import com.core.models.data.depositInfo.DepositInfo
import com.core.models.data.estate.CottageVillage
import com.core.models.data.estate.Estate
import com.core.models.data.estate.keys.KeyLocation
import com.core.models.data.ticket.ries.ObjectNotFoundException
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.quararo.objects.analytics.AnalyticsRepository

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class EstateInteractorImpl @Inject constructor(
    private val estateRepository: EstateRepository,
    private val analyticsRepository: AnalyticsRepository
) : EstateInteractor {

    override fun getById(id: Long): Single<Estate> {
        // onErrorResumeNext catches any cache error, not only a missing entry, and retries from
        // the network.
        return estateRepository.getByIdFromCache(id)
            .onErrorResumeNext { estateRepository.getByIdFromNetwork(id) }
    }

    override fun getObjectForCompilation(id: Long): Single<Estate> {
        // Cache first, like getById. The fallback here is the generic filtered list query instead
        // of the single-object network call.
        return estateRepository.getByIdFromCache(id)
            .onErrorResumeNext {
                // Not cached: query the list by id and take the first match
                estateRepository.get(
                    filter = FilterBuilder().apply { "id" equals id }.build(),
                    paginationParams = PaginationParams(1, 0),
                    order = ""
                ).map { it.firstOrNull() ?: throw ObjectNotFoundException }
            }
    }

    override fun getCottageVillagesByIds(ids: List<Long>): Single<List<CottageVillage>> {
        return estateRepository.getCottageVillagesByIds(ids)
    }

    override fun loadById(id: Long): Completable {
        // ignoreElement discards the emitted estate but still passes on network errors to the
        // Completable.
        return estateRepository.getByIdFromNetwork(id).ignoreElement()
    }

    override fun getEstateByUrl(url: String): Single<EstateUrl> {
        return estateRepository.getEstateByUrl(url)
    }

    override fun getAnalytics(objectId: Long): Single<AnalyticsObject> {
        return analyticsRepository.get(objectId)
    }

    override fun loadDepositInfoObjectById(id: Long): Single<DepositInfo> {
        return estateRepository.depositInfoObject(id)
    }

    override fun loadDepositInfoTicketById(id: Long): Single<DepositInfo> {
        return estateRepository.depositInfoTicket(id)
    }

    override fun getObjectKeysLocations(objectId: Long): Single<List<KeyLocation>> {
        return estateRepository.getObjectKeysLocations(objectId)
    }

}
