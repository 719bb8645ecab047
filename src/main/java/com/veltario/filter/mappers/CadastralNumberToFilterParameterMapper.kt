/*
 * Wraps an optional cadastral number in a filter parameter.
 */
package com.veltario.filter.mappers

import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

internal class CadastralNumberToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {
    /**
     * A null number becomes an empty value.
     */
    fun transform(from: String?) = FilterParameter(
        name = resourceManager.getString(R.string.shared_cadastral_number),
        value = from ?: String.empty()
    )
}
