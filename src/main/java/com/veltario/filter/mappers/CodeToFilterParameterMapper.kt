/*
 * Like CodeListToFilterParameterMapper, but passes true as the third FilterParameter argument.
 */
package com.veltario.filter.mappers

import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

internal class CodeToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {
    fun transform(from: List<Long>) = FilterParameter(
        resourceManager.getString(R.string.shared_object_code),
        from.joinToString(),
        true
    )
}
