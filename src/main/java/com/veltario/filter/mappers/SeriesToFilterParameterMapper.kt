/*
 * Turns the ids of the chosen series into the filter's series row: the shared series label, then
 * either the cached titles joined by commas or the number of ids.
 */
package com.veltario.filter.mappers

import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import com.quararo.catalogs.series.SeriesInteractor

class SeriesToFilterParameterMapper(
    private val resourceManager: ResourceManager,
    private val seriesInteractor: SeriesInteractor?
) {

    /**
     * Empty ids give an empty value; ids [3, 7] with only 3 cached, or with a null interactor,
     * give "2".
     */
    fun transform(from: List<Long>): FilterParameter {
        return FilterParameter(
            name = resourceManager.getString(R.string.shared_series),
            value = if (from.isEmpty()) {
                ""
            } else {
                // Show titles only when every series is cached, otherwise just the count
                from.mapNotNull { seriesInteractor?.getFromCacheById(it)?.name }
                    .takeIf { it.size == from.size }
                    ?.joinToString(", ")
                    ?: from.size.toString()
            }
        )
    }
}
