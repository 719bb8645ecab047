/*
 * Lists new complexes for one city and set of builders in the new-houses flow, matching the query
 * against newcomplex_name. Unlike the estate variant, it adds no status condition, calls
 * getForNewComplex, and takes its choice mode from params. That mode also picks the cell type.
 * Pages are fetched 50 rows at a time with the same 1-based offset rule.
 */
package com.fenritro.screens.newcomplexes

import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.objects.newcomplex.NewComplexCatalogRepository
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

internal class NewComplexesForNewHousesConfiguration(
        private val newComplexCatalogRepository: NewComplexCatalogRepository,
        override val params: NewComplexesForNewHousesParams
) : Configuration<NewComplexesForNewHousesParams>() {

    /**
     * The mode is read once from params, so every page of this instance uses the same mode and
     * cell type.
     */
    override val mode: ChoiceMode = params.choiceMode
    override val titleRes: Int = R.string.shared_new_complex_name
    override val hintRes: Int = R.string.shared_new_complex_name

    /**
     * For page 2 the request asks for 50 rows starting at offset 50 * 1 = 50.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return newComplexCatalogRepository.getForNewComplex(
                FilterBuilder().apply {
                    and {
                        like("newcomplex_name", query)
                        equals("city_id", params.cityId)
                        inLongList("builder_id", params.buildersId)
                    }
                }.build(),
                // pages are numbered from 1
                PaginationParams(50, 50 * (page - 1))
        ).map {
            it.map {
                // Both single-choice modes produce radio cells; MULTI and any other mode fall
                // through to check cells, so one page never mixes the two.
                if (mode in listOf(ChoiceMode.SINGLE_WITH_EXIT, ChoiceMode.SINGLE_WITH_CONTINUATION)) {
                    RadioCellElement(
                            firstText = it.name.orEmpty(),
                            id = it.id
                    )
                } else {
                    CheckCellElement(
                            id = it.id,
                            firstText = it.name.orEmpty()
                    )
                }
            }
        }
    }
}
