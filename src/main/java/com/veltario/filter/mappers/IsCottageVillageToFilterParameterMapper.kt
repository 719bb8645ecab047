/*
 * Builds the cottage-village filter parameter, whose label is fixed and whose value text is set
 * when the mapper is constructed.
 */
package com.veltario.filter.mappers

import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class IsCottageVillageToFilterParameterMapper(
    private val resourceManager: ResourceManager,
    private val isForFullString: Boolean
) {

    fun transform(
        from: Boolean
    ): FilterParameter {

        return FilterParameter(
            name = resourceManager.getString(R.string.estate_class_cottage_villages),
            value = resourceManager.getString(
                if (!isForFullString) {
                    R.string.shared_yes
                } else {
                    R.string.estate_class_cottage_villages
                }
            )
        )
    }
}
