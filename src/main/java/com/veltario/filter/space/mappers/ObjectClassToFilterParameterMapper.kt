/*
 * Maps a single ObjectClass to the by-class row of the filter summary.
 */
package com.veltario.filter.space.mappers

import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class ObjectClassToFilterParameterMapper(private val resourceManager: ResourceManager) {

    /**
     * The value is the class's own string resource, except for FLATS, which shows shared_type_flat
     * instead.
     */
    fun transform(from: ObjectClass): FilterParameter {
        return FilterParameter(
            name = resourceManager.getString(R.string.shared_by_class),
            value = resourceManager.getString(
                if (from == ObjectClass.FLATS) {
                    R.string.shared_type_flat
                } else {
                    from.res
                }
            )
        )
    }
}
