/*
 * Builds a display filter parameter from selected parking options. The name is the localized
 * parking label, and the value is each option's string resource resolved and joined with commas.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.Parking
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class ParkingToFilterParameterMapper(private val resourceManager: ResourceManager) {

    fun transform(from: List<Parking>): FilterParameter {
        // Options keep their list order, and duplicates repeat. An empty list gives an empty
        // value.
        return FilterParameter(
                name = resourceManager.getString(R.string.shared_parking),
                value = from.joinToString(", ") { resourceManager.getString(it.stringRes) }
        )
    }
}
