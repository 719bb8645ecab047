/*
 * Builds one labelled filter parameter from a list of liquidity types, with the liquidity label
 * and each type's display text read through the resource manager.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.LiquidityType
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class LiquidityTypeToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(
        from: List<LiquidityType>
    ): FilterParameter {

        return FilterParameter(
            name = resourceManager.getString(R.string.objects_estate_liquidity),
            value = from.joinToString {
                resourceManager.getString(it.stringRes)
            }
        )
    }
}
