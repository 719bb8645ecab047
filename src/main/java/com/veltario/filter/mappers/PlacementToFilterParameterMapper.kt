/*
 * Builds a display filter parameter from selected placements. The name is the placement title, and
 * the value is each placement's resolved string resource, joined with commas.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.Placement
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class PlacementToFilterParameterMapper(private val resourceManager: ResourceManager) {

    fun transform(from: List<Placement>): FilterParameter {
        // The output follows list order. An empty list leaves the value empty, but the parameter
        // is still returned.
        return FilterParameter(
            name = resourceManager.getString(R.string.filter_by_placement_title),
            value = from.joinToString(", ") { resourceManager.getString(it.stringRes) }
        )
    }
}
