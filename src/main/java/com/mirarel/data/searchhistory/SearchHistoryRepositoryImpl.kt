/*
 * Loads saved searches from the v1/search-history/list endpoint and turns each response into a
 * SearchHistory using the city, walls and application-city catalogs. Paged loads also fill an
 * in-memory cache. Lookups by id read that cache first and fall back to a filtered request for
 * that one id. The cache is filled only while mapping getFromNetwork results and is emptied by
 * clearCache, so after clearCache, id lookups go to the network until the next paged load.
 */
package com.mirarel.data.searchhistory

import com.core.stuffs.network.DataMap
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.veltario.searchhistory.SearchHistoryRepository
import com.veltario.searchhistory.data.SearchHistory
import com.quararo.applicationcity.ApplicationCityRepository
import com.quararo.catalogs.city.CityRepository
import com.quararo.catalogs.wall.WallsRepository
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders

class SearchHistoryRepositoryImpl(
    private val http: Http,
    private val cityRepository: CityRepository,
    private val wallsRepository: WallsRepository,
    private val applicationCityRepository: ApplicationCityRepository
) : SearchHistoryRepository {

    /**
     * remove() in getFromNetwork matches on SearchHistory equality, so that type's equals decides
     * which entries replace each other.
     */
    private val historiesCache = mutableListOf<SearchHistory>()

    /**
     * Sends limit and offset as queries; the cache changes only when the returned Single is
     * subscribed and the response maps.
     */
    override fun getFromNetwork(paginationParams: PaginationParams): Single<List<SearchHistory>> =
        http.get<Single<DataMap<List<SearchHistoryResponse>>>>("v1/search-history/list") {
            with(QueriesBuilders(this)) {
                "limit" to paginationParams.limit
                "offset" to paginationParams.offset
            }
        }
            .map {
                val domains = mutableListOf<SearchHistory>()
                // Each entry of the response map is walked with its key ignored, and all the lists
                // are flattened into one result.
                for ((_, data) in it) {
                    val newSearchHistoryPortion = data.map { searchHistoryResponse ->
                        val asSearchHistory = searchHistoryResponse.toDomain(cityRepository, wallsRepository, applicationCityRepository)
                        // Replace any cached copy with the freshly loaded entry
                        historiesCache.remove(asSearchHistory)
                        historiesCache.add(asSearchHistory)
                        asSearchHistory
                    }
                    domains.addAll(newSearchHistoryPortion)
                }
                // Sorted newest first after flattening, e.g. times 10:00, 12:00, 11:00 come back
                // as 12:00, 11:00, 10:00; the cache keeps load order.
                domains
            }.map { domains ->
                domains.sortedByDescending { it.date }
            }

    override fun getByIdFromCache(id: Long): Single<SearchHistory> =
        Single.fromCallable {
            // first throws when no cached entry has this id, and that error switches to
            // getByIdFromNetwork, whose Single is built now but subscribed only on a miss.
            historiesCache.first { it.id == id }
        }.onErrorResumeNext(getByIdFromNetwork(id))

    /**
     * Deferred: the list is cleared only when the Completable is subscribed.
     */
    override fun clearCache(): Completable =
        Completable.fromAction { historiesCache.clear() }

    fun getByIdFromNetwork(
        id: Long
    ): Single<SearchHistory> =
        http.get<Single<DataMap<List<SearchHistoryResponse>>>>("v1/search-history/list") {
            with(QueriesBuilders(this)) {
                "filter" to FilterBuilder().apply {
                    and {
                        equals("search_id", id)
                    }
                }.build()
            }
        }
            .map {
                val domains = mutableListOf<SearchHistory>()
                for ((_, data) in it) {
                    val newSearchHistoryPortion = data.map { searchHistoryResponse ->
                        searchHistoryResponse.toDomain(cityRepository, wallsRepository, applicationCityRepository)
                    }
                    domains.addAll(newSearchHistoryPortion)
                }
                // Results here are not cached; an empty reply yields null, which RxJava does not
                // allow from map, so the Single fails instead of emitting.
                domains.firstOrNull()
            }
}
