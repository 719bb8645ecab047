/*
 * Maps a space address to the house filter parameter, using its house field as the value and an
 * empty string when that field is null.
 */
package com.veltario.filter.mappers

import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import com.veltario.models.data.address.SpaceAddress

class SpaceHouseToFilterParameterMapper(private val resourceManager: ResourceManager) {

    fun transform(from: SpaceAddress) =
        FilterParameter(
            name = resourceManager.getString(R.string.shared_house_simple),
            value = from.house.orEmpty()
        )
}
