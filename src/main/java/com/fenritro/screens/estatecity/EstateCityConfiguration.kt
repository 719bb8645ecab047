/*
 * Single-choice city picker that searches cities by name through InterregionalCityInteractor and
 * shows each result as a radio cell keyed by the city's own id. It has one page, no loader, and
 * SINGLE_WITH_EXIT mode.
 */
package com.fenritro.screens.estatecity

import com.quararo.catalogs.interregionalcity.InterregionalCityInteractor
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class EstateCityConfiguration(
        override val params: EstateCityParams,
        private val interregionalCityInteractor: InterregionalCityInteractor
) : Configuration<EstateCityParams>() {

    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT

    override val titleRes: Int = R.string.shared_estate_city
    override val hintRes: Int = R.string.shared_estate_city

    override val isSinglePage: Boolean = true

    override val withLoader: Boolean = false

    /**
     * The lookup runs only for page 1. Later pages return an empty list without querying.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> =
            if (page == 1) interregionalCityInteractor
                    .findByName(query)
                    .map { list ->
                        list.map {
                            // A null city name becomes empty text through orEmpty, so the cell
                            // text is never null.
                            RadioCellElement(
                                    id = it.id,
                                    firstText = it.name.orEmpty()
                            )
                        }
                    }
            else Single.just(emptyList())
}
