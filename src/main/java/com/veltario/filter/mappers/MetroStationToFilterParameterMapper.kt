/*
 * Resolves metro station ids through the interactor and joins the station names into one labelled
 * filter parameter.
 */
package com.veltario.filter.mappers

import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import com.quararo.catalogs.metro.MetroStationInteractor

class MetroStationToFilterParameterMapper(
    private val resourceManager: ResourceManager,
    private val metroStationInteractor: MetroStationInteractor
) {

    fun transform(
        from: List<Long>
    ): FilterParameter {

        val stations = metroStationInteractor.getByIds(from)

        return FilterParameter(
            name = resourceManager.getString(
                R.string.shared_metro
            ),
            value = stations.map {
                it.name
            }.mapNotNull {
                it
            }.joinToString()
        )
    }
}
