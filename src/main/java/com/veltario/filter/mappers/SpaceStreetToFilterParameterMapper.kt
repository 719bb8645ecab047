/*
 * Builds the street filter parameter from the selected streets, showing either their count or
 * their comma-joined titles. It uses a localized count phrase instead when any selected street has
 * an empty title.
 */
package com.veltario.filter.mappers

import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import com.veltario.models.data.address.street.Street

class SpaceStreetToFilterParameterMapper(
    private val resourceManager: ResourceManager,
    private val useSimple: Boolean
) {

    fun transform(from: List<Street>): FilterParameter? {

        // An empty list returns null, so the caller gets no street parameter.
        return from.takeIf { it.isNotEmpty() }?.let { streets ->
            val streetsCount = streets.size

            val streetValue = if (useSimple)
                streetsCount.toString()
            else
                streets
                    .map { it.title }
                    .filter { it.isNotEmpty() }
                    .let { sync ->
                        val isDataSync = sync.size == streetsCount

                        if (isDataSync)
                            sync.joinToString()
                        else
                            resourceManager.getString(
                                R.string.shared_selected_item,
                                streetsCount
                            )
                    }

            FilterParameter(
                name = resourceManager.getString(R.string.shared_street_simple),
                value = streetValue
            )
        }
    }
}
