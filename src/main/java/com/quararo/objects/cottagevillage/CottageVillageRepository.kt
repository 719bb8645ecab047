/*
 * Read and write contract for cottage villages. It covers counts, paged lists with filter and
 * order strings, single lookup by id, map coordinates, catalog entries, queues for a village, and
 * parameter lists. Every read returns a Single, while put returns nothing.
 */
package com.quararo.objects.cottagevillage

import com.core.models.data.common.Count
import com.core.models.data.cottagevillage.CottageVillage
import com.core.models.data.cottagevillage.CottageVillageQueues
import com.core.models.data.cottagevillage.catalog.CottageVillageCatalog
import com.core.models.data.cottagevillage.param.CottageVillageParam
import com.core.models.data.estate.ObjectCoordinates
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

interface CottageVillageRepository {
    fun count(filter: String): Single<Count>
    fun put(cottageVillages: List<CottageVillage>)
    /**
     * paginationParams selects the page, and filter and order are passed as plain strings.
     */
    fun get(paginationParams: PaginationParams, filter: String, order: String): Single<List<CottageVillage>>
    fun getById(id: Long): Single<CottageVillage>
    fun getCoordinates(filter: String): Single<List<ObjectCoordinates>>
    fun getList(paginationParams: PaginationParams, filter: String): Single<List<CottageVillageCatalog>>
    fun getQueues(id: Long): Single<CottageVillageQueues>
    fun getCottageParams(): Single<List<CottageVillageParam>>
}
