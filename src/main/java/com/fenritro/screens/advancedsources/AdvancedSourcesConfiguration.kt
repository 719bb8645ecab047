/*
 * Supplies a multi-choice list of advanced sources for one city. The sources are loaded page by
 * page from AdvancedSourcesInteractor, and each one becomes a check cell keyed by its id.
 */
package com.fenritro.screens.advancedsources

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.advancedsources.AdvancedSourcesInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class AdvancedSourcesConfiguration(
        override val params: AdvancedSourcesParams,
        private val advancedSourcesInteractor: AdvancedSourcesInteractor
) : Configuration<AdvancedSourcesParams>() {

    override val mode = ChoiceMode.MULTI
    override val titleRes = R.string.shared_how_did_you_know
    /**
     * The hint reuses the title string.
     */
    override val hintRes = titleRes
    override val withHeaders = false

    /**
     * Page and query become pagination params with limit 50: page 1 gives offset 0 and page 3
     * gives offset 100. A source with a null name shows empty text.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // pages are numbered from 1, 50 items per page
        return advancedSourcesInteractor.getListAdvancedSources(
                params.cityId,
                PaginationParams(50, (page - 1) * 50, query)
        ).map { advancedSources ->
            advancedSources.map { advancedSource ->
                CheckCellElement(
                        id = advancedSource.id,
                        firstText = advancedSource.name ?: ""
                )
            }
        }
    }
}
