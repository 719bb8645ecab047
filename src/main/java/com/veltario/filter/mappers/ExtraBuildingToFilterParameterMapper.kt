/*
 * Lists each selected extra building by its own string resource, comma-separated, under the
 * extra-building title; an empty list still yields a parameter, with an empty value.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.ExtraBuilding
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class ExtraBuildingToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(from: List<ExtraBuilding>): FilterParameter {
        return FilterParameter(
            name = resourceManager.getString(R.string.shared_extra_building),
            value = from.joinToString(", ") { resourceManager.getString(it.stringRes) }
        )
    }
}
