/*
 * Formats a floor-number range as the floor filter parameter, turning each present bound into a
 * localized from/to phrase and joining them with a space.
 */
package com.veltario.filter.mappers

import com.core.models.data.filter.Range
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class FloorNumberToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(from: Range<Long>): FilterParameter {
        val result = mutableListOf<String>()
        from.from?.let {
            result.add(resourceManager.getString(R.string.filter_from_value, it))
        }
        from.to?.let {
            result.add(resourceManager.getString(R.string.filter_to_value, it))
        }
        // No unit is added here, and a range with neither bound still returns a parameter with an
        // empty value.
        return FilterParameter(
            name = resourceManager.getString(R.string.shared_floor_simple),
            value = result.joinToString(" ")
        )
    }
}
