/*
 * Builds builder queries as filter strings and passes them, with paging, to BuilderRepository,
 * which does the actual loading. get and getAndPutToCache use the same filter. getByIds skips the
 * repository for an empty id list. The other methods pass straight through. A per-instance map is
 * exposed for callers to fill.
 */
package com.quararo.catalogs.builder

import com.core.models.data.builder.Builder
import com.core.models.data.builderselector.BuilderSelector
import com.core.models.data.developercompany.DeveloperCompany
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.string.empty
import io.reactivex.Single
import javax.inject.Inject

class BuilderInteractorImpl @Inject constructor(
    private val builderRepository: BuilderRepository
) : BuilderInteractor {

    /**
     * Nothing in this class reads, writes or clears the map, so its entries last as long as this
     * interactor instance.
     */
    private val builderCacheMap = mutableMapOf<Long, Builder>()

    override fun get(
        cityId: Long,
        paginationParams: PaginationParams
    ): Single<List<Builder>> {
        return builderRepository.get(
            FilterBuilder().apply {
                // All four conditions must hold: the name matches the search text, the name is not
                // empty, the city list contains cityId as text, and builder_error is true.
                // getAndPutToCache repeats this filter, so changing one without the other makes
                // the two calls disagree.
                and {
                    "name" like paginationParams.query
                    "name" notEquals String.empty()
                    "cities_id" inlike cityId.toString()
                    "builder_error" equals true
                }
            }.build(),
            paginationParams
        )
    }

    override fun getAndPutToCache(
        cityId: Long,
        paginationParams: PaginationParams
    ): Single<List<BuilderSelector>> {

        // Same filter as get, but the repository answers with BuilderSelector items and does any
        // caching itself.
        return builderRepository.getAndPutToCache(
            FilterBuilder().apply {
                and {
                    "name" like paginationParams.query
                    "name" notEquals String.empty()
                    "cities_id" inlike cityId.toString()
                    "builder_error" equals true
                }
            }.build(),
            paginationParams
        )

    }

    override fun getByIds(ids: List<Long>): Single<List<Builder>> {
        // An empty list yields an empty result with no repository call. Otherwise only the id
        // filter applies, so builders that get would exclude can come back. The fixed
        // PaginationParams(10000, 0) is used, since no caller paging is taken.
        return if (ids.isNotEmpty()) {
            builderRepository.get(
                FilterBuilder().apply { "id" inLongList ids }.build(),
                PaginationParams(
                    10000,
                    0
                )
            )
        } else {
            Single.just(listOf())
        }
    }

    /**
     * The map itself, so callers see later changes to it and can fill it.
     */
    override fun getBuilderCacheMap(): MutableMap<Long, Builder> = builderCacheMap

    override fun getById(id: Long): Single<Builder> =
        builderRepository
            .getById(id)

    /**
     * builderId may be null and is passed on unchanged.
     */
    override fun getDeveloperCompanies(
        params: PaginationParams,
        builderId: Long?
    ): Single<List<DeveloperCompany>> =
        builderRepository.getDeveloperCompanies(params, builderId)
}
