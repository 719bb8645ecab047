/*
 * Supplies the estate picker with a multi-choice list of new complexes for one city and a set of
 * builders. requestPage ANDs the search query with the city, builder list and a fixed status
 * condition, and asks the repository for one page of 50. It turns each returned complex into a
 * check cell. Only the query and page number change between calls; the other criteria come from
 * params fixed at construction.
 */
package com.fenritro.screens.newcomplexes

import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.objects.newcomplex.NewComplexCatalogRepository
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

internal class NewComplexesForEstateConfiguration(
        private val newComplexCatalogRepository: NewComplexCatalogRepository,
        override val params: NewComplexesForEstateParams
) : Configuration<NewComplexesForEstateParams>() {

    override val mode: ChoiceMode = ChoiceMode.MULTI
    override val titleRes: Int = R.string.shared_new_complex_name
    override val hintRes: Int = R.string.shared_new_complex_name

    /**
     * The offset is 50 * (page - 1), so page 1 starts at row 0 and page 3 at row 100.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return newComplexCatalogRepository.getForEstate(
                FilterBuilder().apply {
                    and {
                        like("name", query)
                        equals("city_id", params.cityId)
                        inLongList("builder_id", params.buildersId)
                        // Every request also requires newcomplex_status to equal "1", on top of
                        // the caller's criteria.
                        equals("newcomplex_status", "1")
                    }
                }.build(),
                // pages are numbered from 1
                PaginationParams(50, 50 * (page - 1))
        ).map {
            it.map {
                // A complex with no name shows as empty text; its id becomes the cell id so
                // selections can be matched against selectedIds.
                CheckCellElement(
                        id = it.id,
                        firstText = it.name.orEmpty()
                )
            }
        }
    }
}
