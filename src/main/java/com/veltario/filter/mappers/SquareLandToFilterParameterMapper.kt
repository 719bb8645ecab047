/*
 * Formats a land area range as one filter parameter. Each present bound becomes a localized from
 * or to phrase, the square-area unit string follows them, and the parts are joined by spaces.
 */
package com.veltario.filter.mappers

import com.core.models.data.filter.Range
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class SquareLandToFilterParameterMapper(private val resourceManager: ResourceManager) {

    fun transform(from: Range<Long>): FilterParameter {

        val result = mutableListOf<String>()

        val valueFrom = from.from

        if (valueFrom != null) {
            result += resourceManager.getString(R.string.filter_from_value, valueFrom)
        }

        val valueTo = from.to

        if (valueTo != null) {
            result += resourceManager.getString(R.string.filter_to_value, valueTo)
        }

        // Without either bound the unit is skipped too, leaving an empty value instead of a unit
        // standing alone.
        if (result.size > 0) {
            result += resourceManager.getString(R.string.filter_square_area)
        }

        return FilterParameter(
            resourceManager.getString(R.string.objects_estate_characteristic_land_square),
            result.joinToString(" ")
        )
    }
}
