/*
 * Turns an optional shared property type into a filter parameter labelled with the flats string; a
 * null type gives an empty value but still returns a parameter.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class SharedPropertyTypeToFilterParameterMapper(private val resourceManager: ResourceManager) {

    fun transform(from: SharedPropertyType?) =
        FilterParameter(
            name = resourceManager.getString(R.string.mnemonic_flats),
            value = from?.let { resourceManager.getString(it.stringRes) } ?: String.empty()
        )
}
