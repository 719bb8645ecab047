/*
 * Lists each selected electricity option by its own string resource, comma-separated, under the
 * electricity title; an empty list still yields a parameter, with an empty value.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.Electricity
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class ElectricityToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(from: List<Electricity>): FilterParameter {
        return FilterParameter(
            name = resourceManager.getString(R.string.shared_electricity),
            value = from.joinToString(", ") { resourceManager.getString(it.stringRes) }
        )
    }
}
