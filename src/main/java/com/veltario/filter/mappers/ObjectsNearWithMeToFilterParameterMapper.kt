/*
 * Turns the objects-near-me state into the area-selected filter parameter, whose value reflects
 * only whether the state is enabled.
 */
package com.veltario.filter.mappers

import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class ObjectsNearWithMeToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(
        from: ObjectsNearWithMe
    ): FilterParameter {
        return FilterParameter(
            name = resourceManager.getString(R.string.filter_area_selected),
            value = if (from is ObjectsNearWithMe.Enabled) {
                resourceManager.getString(R.string.shared_yes)
            } else {
                String.empty()
            }
        )
    }
}
