/*
 * Sets up a single-page, multi-choice list of metro stations for one city. requestPage asks the
 * interactor for the city's stations that match the query and turns each one into a checkbox cell
 * keyed by its station id.
 */
package com.fenritro.spacescreens.metro

import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class MetroStationsConfiguration(
    private val metroStationInteractor: MetroStationInteractor,
    override val params: MetroStationsParams
) : Configuration<MetroStationsParams>() {

    override val isSinglePage = true
    override val mode = ChoiceMode.MULTI
    override val titleRes = R.string.metro_stations
    override val hintRes = titleRes


    /**
     * The page argument is not used, so every call loads the whole filtered list for
     * params.cityId, which fits isSinglePage.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> = metroStationInteractor.getByCityId(params.cityId, query).map {
        it.map { s ->
            CheckCellElement(
                id = s.stationId,
                firstText = s.stationName
            )
        }
    }


}
