/*
 * Builds one labelled filter parameter from a list of gas options, with the gas label and each
 * option's display text read through the resource manager.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.Gas
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class GasToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {
    
    fun transform(
        from: List<Gas>
    ): FilterParameter {
    
        return FilterParameter(
            name = resourceManager.getString(R.string.filter_gas),
            value = from.joinToString {
                resourceManager.getString(it.stringRes)
            }
        )
    }
}
