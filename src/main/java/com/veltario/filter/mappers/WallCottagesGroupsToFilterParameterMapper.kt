/*
 * Builds one filter parameter whose label is the shared wall-material string and whose value is
 * every wall's name joined with ", " in list order.
 */
package com.veltario.filter.mappers

import com.core.models.data.wall.Wall
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class WallCottagesGroupsToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(from: List<Wall>): FilterParameter {
        return FilterParameter(
            resourceManager.getString(R.string.shared_wall_material),
            from.joinToString(", ") { it.name }
        )
    }
}
