/*
 * Supplies a single-choice series list shown as one page without a loader, where rows come from
 * the interactor filtered by the city, the flats flag and any search text.
 */
package com.fenritro.spacescreens.series

import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.catalogs.scpace.series.SeriesInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class SeriesConfiguration(
    private val seriesInteractor: SeriesInteractor,
    override val params: SeriesParams
) : Configuration<SeriesParams>() {
    override val withLoader: Boolean = false

    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT

    override val titleRes: Int = R.string.shared_series

    override val isSinglePage: Boolean = true

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // An empty query is sent as null rather than an empty string; the page argument is unused,
        // and each result becomes a radio cell keyed by its id.
        return seriesInteractor
            .get(params.cityId, params.isFlats, if (query.isNotEmpty()) query else null)
            .map { list -> list.map { RadioCellElement(it.id, it.title) } }
    }
}
