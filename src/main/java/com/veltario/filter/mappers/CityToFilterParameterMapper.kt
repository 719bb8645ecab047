/*
 * Shows the selected city's title as the city filter parameter.
 */
package com.veltario.filter.mappers

import com.core.models.data.filter.City
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

internal class CityToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {
    fun transform(from: City) = FilterParameter(
        name = resourceManager.getString(R.string.shared_city_simple),
        value = from.title
    )
}
