/*
 * Builds a display filter parameter from selected plumbing options. The name is the plumbing
 * characteristic label, and the value is each option's resolved string resource, joined with
 * commas.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.Plumbing
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class PlumbingToFilterParameterMapper(private val resourceManager: ResourceManager) {

    fun transform(from: List<Plumbing>): FilterParameter {
        // An empty list yields an empty value rather than null, and options appear in input order.
        return FilterParameter(
                name = resourceManager.getString(R.string.objects_estate_characteristic_plumbing),
                value = from.joinToString(", ") { resourceManager.getString(it.stringRes) }
        )
    }
}
