/*
 * Fetches pages of lawyer-queue contract requests from a single endpoint and maps each JSON item
 * to a LawyerQueue domain object. Both calls send the city id from the cached profile along with
 * the page's limit and offset. get also sends a numeric my flag, while search sends the query text
 * instead.
 */
package com.mirarel.data.lawyerqueue

import com.core.stuffs.pagination.PaginationParams
import com.quararo.profile.ries.ProfileRepositoryRies
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders

class LawyerQueueRepository(
    private val http: Http,
    private val profileRepository: ProfileRepositoryRies,
) {
    /**
     * isMyQueue becomes my=1 or my=0. With the default false, get(params) sends my=0 along with
     * that page's limit and offset.
     */
    fun get(paginationParams: PaginationParams, isMyQueue: Boolean = false): Single<List<LawyerQueue>> =
        http.get<Single<List<LawyerQueueResponse>>>("v1/contract_requests/lawyer-queue", queries = {
            val my = if (isMyQueue) {
                1
            } else {
                0
            }
            "city_id" to profileRepository.getFromCache().cityId
            "limit" to paginationParams.limit
            "offset" to paginationParams.offset
            "my" to my
        }).map { response -> response.map { it.toDomain() } }

    /**
     * Uses the same endpoint and paging as get, but sends the query as search and leaves out my
     * entirely. Whatever the server does without my applies here.
     */
    fun search(paginationParams: PaginationParams): Single<List<LawyerQueue>> =
        http.get<Single<List<LawyerQueueResponse>>>("v1/contract_requests/lawyer-queue", queries = {
            "city_id" to profileRepository.getFromCache().cityId
            "limit" to paginationParams.limit
            "offset" to paginationParams.offset
            "search" to paginationParams.query
        }).map { response -> response.map { it.toDomain() } }
}
