/*
 * Shows the chosen estate class under the by-class title, using the class's string resource.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class EstateClassToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(from: EstateClass): FilterParameter {
        return FilterParameter(
            name = resourceManager.getString(R.string.shared_by_class),
            value = resourceManager.getString(
                when (from) {
                    // FLATS takes a separate flat-type string rather than its own stringRes, while
                    // every other class uses its stringRes unchanged.
                    EstateClass.FLATS -> R.string.shared_type_flat
                    else -> from.stringRes
                }
            )
        )
    }
}
