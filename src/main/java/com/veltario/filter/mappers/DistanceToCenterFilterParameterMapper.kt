/*
 * Formats a distance-to-centre range as a filter parameter: each present bound becomes a localized
 * from/to phrase, a kilometre unit follows, and all of them are joined with spaces.
 */
package com.veltario.filter.mappers

import com.core.models.data.filter.Range
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class DistanceToCenterFilterParameterMapper(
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
        // The unit is added only when at least one bound exists, so an empty range gives an empty
        // value and not a lone unit.
        if (result.count() > 0) {
            result.add(resourceManager.getString(R.string.filter_distance_kilometer))
        }
        return FilterParameter(
            name = resourceManager.getString(R.string.filter_distance_to_center),
            value = result.joinToString(" ")
        )
    }
}
