/*
 * Builds the wall material row of the filter summary from the selected wall ids.
 */
package com.veltario.filter.space.mappers

import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesInteractor

class WallsToFilterParameterMapper(
    private val resourceManager: ResourceManager,
    private val wallInteractor: WallCommerceCottagesInteractor
) {

    /**
     * Titles are joined with ", " in the order getByIds returns them. Unlike the series mapper,
     * there is no fallback to a count.
     */
    fun transform(from: List<Long>): FilterParameter {
        return FilterParameter(
            name = resourceManager.getString(R.string.shared_wall_material),
            value = wallInteractor.getByIds(from).joinToString(", ") { it.title }
        )
    }
}
