/*
 * Builds a display filter parameter from selected purposes. The name is the localized purpose
 * label, and the value is each purpose's resolved string resource, joined with commas.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.Purpose
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class PurposeToFilterParameterMapper(private val resourceManager: ResourceManager) {
    fun transform(from: List<Purpose>): FilterParameter {
        // List order is kept, and an empty list gives an empty value.
        return FilterParameter(
                name = resourceManager.getString(R.string.shared_purpose),
                value = from.joinToString(", ") { resourceManager.getString(it.stringRes) }
        )
    }
}
