/*
 * Drives a paged, searchable single-choice list of new complexes limited to one city, then turns
 * the chosen ids into the requested result form. requestPage filters by name and city, caches
 * every loaded catalog entry in newComplexes and emits radio cells. mapResult later reads that
 * cache, so VALUE results only include complexes from pages already requested on this instance.
 */
package com.fenritro.screens.newcomplexes

import com.core.models.data.newcomplex.catalog.NewComplexCatalog
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.objects.newcomplex.NewComplexCatalogRepository
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams

import io.reactivex.Single

class NewComplexesForShowsConfiguration(
        private val newComplexCatalogRepository: NewComplexCatalogRepository,
        override val params: NewComplexesForShowsParams)
    : Configuration<NewComplexesForShowsParams>() {

    /**
     * Grows with every successful page and is never cleared, so reloaded pages add duplicates,
     * which mapResult drops by id.
     */
    private val newComplexes = ArrayList<NewComplexCatalog>()

    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int = R.string.shared_new_complex_name
    override val hintRes: Int = titleRes

    override fun requestPage(page: Int, query: String): Single<List<Any>> {

        val filter = FilterBuilder().apply {
            and {
                like("newcomplex_name", query)
                equals("city_id", params.cityId)
            }
        }.build()

        return newComplexCatalogRepository
                .getForNewComplex(filter = filter, paginationParams = PaginationParams.create(page, 50, query))
                .doOnSuccess { newComplexes.addAll(it) }
                .map { newComplexes -> newComplexes.map<NewComplexCatalog, Any> { RadioCellElement(it.id, it.name.orEmpty()) } }
    }

    override fun mapResult(result: List<Long>): Single<Any> {
        return Single.fromCallable {
            when (params.returnType) {
                ConfigurationParams.ReturnType.ID -> result
                // selected complexes among the ones loaded so far
                ConfigurationParams.ReturnType.VALUE -> newComplexes.filter { result.contains(it.id) }.distinctBy { it.id }
            }
        }
    }
}
