/*
 * Sets up a multi-choice metro station picker for the base Configuration, with fixed title and
 * hint resources and single-page loading. Stations for params.cityId that match the typed query
 * come from MetroStationInteractor, and each one becomes a check cell so several can be ticked.
 */
package com.fenritro.screens.metro

import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.metro.MetroStationInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class MetroStationsConfiguration(
    private val metroStationInteractor: MetroStationInteractor,
    override val params: MetroStationsParams
) : Configuration<MetroStationsParams>() {

    override val mode: ChoiceMode = ChoiceMode.MULTI

    override val titleRes: Int = R.string.metro_stations

    override val hintRes: Int = titleRes

    override val isSinglePage: Boolean = true

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // Each station's id becomes the cell id and its name the cell's first text line, so
        // checked ids match params.selectedIds.
        return metroStationInteractor.findByParams(params.cityId, query)
            .map { metroStation ->
                metroStation.map { CheckCellElement(id = it.id, firstText = it.name) }
            }
    }

}
