/*
 * Lists each selected filling option by its own string resource, comma-separated, under the
 * furniture characteristic title; an empty list still yields a parameter, with an empty value.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.Filling
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class FillingToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(from: List<Filling>): FilterParameter {
        return FilterParameter(
            name = resourceManager.getString(R.string.objects_estate_characteristic_furniture),
            value = from.joinToString(", ") { resourceManager.getString(it.stringRes) }
        )
    }
}
