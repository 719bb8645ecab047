/*
 * Lists each selected estate type by its own string resource, comma-separated, under the
 * estate-type title; an empty list still yields a parameter, with an empty value.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.EstateType
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class EstateTypesToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(from: List<EstateType>): FilterParameter {
        return FilterParameter(
            name = resourceManager.getString(R.string.shared_estate_type),
            value = from.joinToString(", ") { resourceManager.getString(it.stringRes) }
        )
    }
}
