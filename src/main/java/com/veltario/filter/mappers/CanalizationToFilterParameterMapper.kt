/*
 * Builds the sewerage filter parameter. Its value is the localized names of the given canalization
 * values joined with ", ", so an empty list gives an empty value.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.Canalization
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

internal class CanalizationToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(from: List<Canalization>) = FilterParameter(
        resourceManager.getString(R.string.objects_estate_characteristic_sewerage),
        from.joinToString { resourceManager.getString(it.stringRes) }
    )
}
