/*
 * Lists each selected levels count by its own string resource, comma-separated, under the
 * number-of-levels title; an empty list still yields a parameter, with an empty value.
 */
package com.veltario.filter.mappers

import com.core.models.space.mnemonics.objects.LevelsCount
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class FlatsLevelsToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(from: List<LevelsCount>): FilterParameter {
        return FilterParameter(
            name = resourceManager.getString(R.string.shared_number_of_levels),
            value = from.joinToString(", ") { resourceManager.getString(it.res) }
        )
    }
}
