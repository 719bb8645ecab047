/*
 * Builds a display filter parameter from selected repair types. The name is the repair label, and
 * the value is each type's resolved string resource, joined with commas.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.Repairs
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class RepairToFilterParameterMapper(private val resourceManager: ResourceManager) {

    fun transform(from: List<Repairs>): FilterParameter {
        // An empty list produces an empty value, and entries keep their input order.
        return FilterParameter(
                name = resourceManager.getString(R.string.shared_repair),
                value = from.joinToString(", ") { resourceManager.getString(it.stringRes) }
        )
    }
}
