/*
 * Supplies a single-choice region picker: each page is fetched from the region interactor with
 * page size 15 and the query, cached, and shown as radio cells keyed by region id. After the
 * choice, mapResult returns either the chosen ids or the cached Region whose id matches the first
 * chosen id, depending on the params' return type.
 */
package com.fenritro.spacescreens.region

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.regions.Region
import com.quararo.catalogs.space.regions.RegionInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams
import io.reactivex.Single
import javax.inject.Inject

class RegionConfiguration @Inject constructor(
        private val regionInteractor: RegionInteractor,
        override val params: RegionParams
) : Configuration<RegionParams>() {

    override val titleRes: Int? = R.string.shared_region
    override val hintRes: Int? = titleRes
    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT

    /**
     * Filled by requestPage so that mapResult can look up a chosen id; each loaded page is
     * appended and the list is never cleared.
     */
    private val regions: MutableList<Region> = mutableListOf()

    override fun requestPage(page: Int, query: String): Single<List<Any>> = regionInteractor.getRussianRegions(PaginationParams.create(page, 15, query))
            .doOnSuccess { regions.addAll(it) }
            .map { it.map { RadioCellElement(it.id, it.title) } }

    /**
     * An empty result makes first() throw, and fromCallable passes that on as an error of the
     * Single.
     */
    override fun mapResult(result: List<Long>): Single<Any> = Single.fromCallable {
        when (params.returnType) {
            ConfigurationParams.ReturnType.ID -> result
            ConfigurationParams.ReturnType.VALUE -> regions.firstOrNull { it.id == result.first() }
        }
    }
}
