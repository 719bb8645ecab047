/*
 * Configures a single-choice city picker. Its only page is the cities that the interactor's name
 * search returns for the query, each shown as a radio cell, and no loader is shown.
 */
package com.fenritro.screens.address.city

import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.catalogs.city.CityInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import javax.inject.Inject

class CityConfiguration @Inject constructor(
        private val cityInteractor: CityInteractor,
        override val params: CityParams
) : Configuration<CityParams>() {
    override val withLoader = false
    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = R.string.shared_city_simple
    /**
     * The hint reuses the title string.
     */
    override val hintRes = titleRes
    override val isSinglePage = true

    /**
     * page is ignored and each call searches by the query alone, which fits isSinglePage = true.
     * Each city becomes a RadioCellElement with its id as key and its title as label.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> = cityInteractor.findByName(query)
            .map { cities ->
                cities.map { city -> RadioCellElement(city.id, city.title) }
            }
}
