/*
 * Builds a display filter parameter from selected offices, with the localized office label as its
 * name and the office titles, joined by the default ", " separator, as its value.
 */
package com.veltario.filter.mappers

import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import com.veltario.models.data.address.Office

class OfficesToFilterParameterMapper(private val resourceManager: ResourceManager) {

    fun transform(from: List<Office>): FilterParameter {
        // An empty office list still yields a parameter, with an empty value string.
        return FilterParameter(
            name = resourceManager.getString(R.string.shared_office),
            value = from.joinToString { it.title }
        )
    }
}
