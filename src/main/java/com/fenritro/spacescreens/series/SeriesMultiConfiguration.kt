/*
 * Provides a multi-choice list of series for the city in its params. Each page fetched through the
 * interactor is turned into check cells that show the series title.
 */
package com.fenritro.spacescreens.series

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.space.series.SeriesInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

class SeriesMultiConfiguration(
    private val seriesInteractor: SeriesInteractor,
    override val params: SeriesMultiParams
) : Configuration<SeriesMultiParams>() {

    override val mode: ChoiceMode = ChoiceMode.MULTI

    override val titleRes: Int = R.string.shared_series

    /**
     * The hint uses the same string resource as the title.
     */
    override val hintRes: Int = R.string.shared_series

    /**
     * Requests pages of 50 filtered by the typed query and maps each series to a check cell keyed
     * by its id. A null title is shown as an empty string.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return seriesInteractor.getSeries(params.cityId, PaginationParams.create(page, 50, query))
            .map {
                it.map {
                    CheckCellElement(id = it.id, firstText = it.title.orEmpty())
                }
            }
    }
}
