/*
 * Builds the metro row of the filter summary from a localized title and the names of the stations
 * looked up by id.
 */
package com.veltario.filter.space.mappers

import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import com.quararo.parsecatalogs.metro.MetroStationInteractor

class MetroStationToFilterParameterMapper(
    private val resourceManager: ResourceManager,
    private val metroStationInteractor: MetroStationInteractor
) {

    fun transform(from: List<Long>): FilterParameter {
        // Station names are joined in the order the interactor returns them, using joinToString's
        // default ", " separator.
        val metroStations = metroStationInteractor.getByIds(from)

        return FilterParameter(
            name = resourceManager.getString(R.string.shared_metro),
            value = metroStations.joinToString {
                it.stationName
            }
        )
    }
}
