/*
 * Turns one boolean filter option into a parameter named by its CheckNameMappers entry.
 */
package com.veltario.filter.mappers

import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.upFirstLetter
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

internal class CheckToFilterParameterMapper(
    private val resourceManager: ResourceManager,
    private val checkName: CheckNameMappers
) {
    fun transform(from: Boolean) = FilterParameter(
        name = resourceManager.getString(checkName.res).upFirstLetter(),
        value = if (from) resourceManager.getString(R.string.shared_yes) else ""
    )
}
