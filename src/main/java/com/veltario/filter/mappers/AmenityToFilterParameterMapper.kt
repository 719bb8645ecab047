/*
 * Builds the amenity filter parameter. Its value is the localized names of the given amenities
 * joined with ", ", so an empty list gives an empty value.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.Amenity
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

internal class AmenityToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(from: List<Amenity>) = FilterParameter(
        resourceManager.getString(R.string.filter_by_amenity),
        from.joinToString { resourceManager.getString(it.stringRes) }
    )
}
