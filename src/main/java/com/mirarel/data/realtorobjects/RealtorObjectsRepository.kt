/*
 * Fetches one page of a realtor's listings from the objects list endpoint and maps each response
 * to a domain Estate using the resource manager. Paging values and the ordering come from the
 * caller.
 */
package com.mirarel.data.realtorobjects

import com.core.models.data.estate.Estate
import com.core.models.data.estate.EstateResponse
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.SearchFilter
import io.reactivex.Single
import network.Http

/**
 * Class for work with Realtor objects
 */
class RealtorObjectsRepository(private val http: Http, private val resourceManager: ResourceManager) {

    /**
     * Method for gets realtor objects from api
     *
     * @param filter filter of search
     * @param paginationParams info for pagination for api call
     * @param order order of objects
     * @return list of [Estate]
     */
    fun getRealtorObjects(filter: SearchFilter, paginationParams: PaginationParams, order: String): Single<List<Estate>> {
        return http.get<Single<List<EstateResponse>>>("v1/objects/list?") {
            headers {
                "Save-History" to false
            }

            queries {
                "limit" to paginationParams.limit
                "offset" to paginationParams.offset
                "filter" to FilterBuilder().apply {
                    // All conditions are joined with AND: the owner must equal the realtor code,
                    // the class must be one of four estate classes, and the status must be active.
                    and {
                        equals("user_id", filter.realtorCode.toString())
                        `in`(
                            "class",
                            arrayOf(
                                EstateClass.FLATS.key,
                                EstateClass.COTTAGES.key,
                                EstateClass.COMMERCIAL.key,
                                EstateClass.GARAGES.key
                            )
                        )
                        equals("status", "active")
                    }
                }.build()
                "order_by" to order
                "photos" to 1
            }
        }.map { responses -> responses.map { response -> response.toDomain(resourceManager) } }
    }
}
