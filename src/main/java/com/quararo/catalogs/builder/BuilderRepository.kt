/*
 * Data-access contract behind BuilderInteractorImpl. Callers pass a ready filter string with
 * paging and get builders or selector items back. There are also lookups of one builder by id and
 * of developer companies.
 */
package com.quararo.catalogs.builder

import com.core.models.data.builder.Builder
import com.core.models.data.builderselector.BuilderSelector
import com.core.models.data.developercompany.DeveloperCompany
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

interface BuilderRepository {
    fun get(filter: String, paginationParams: PaginationParams): Single<List<Builder>>

    fun getAndPutToCache(filter: String, paginationParams: PaginationParams): Single<List<BuilderSelector>>

    fun getById(id: Long): Single<Builder>

    fun getDeveloperCompanies(params: PaginationParams, builderId: Long?): Single<List<DeveloperCompany>>
}
