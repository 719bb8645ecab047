/*
 * Summarises the selected directions as a filter parameter, or returns null when none are
 * selected. In simple mode the value is only the count. Otherwise titles are read from the cache
 * and listed, with a localized "N selected" phrase as the fallback.
 */
package com.veltario.filter.mappers

import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import com.veltario.models.data.address.direction.Direction
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor

class DirectionsToFilterParameterMapper(
    private val resourceManager: ResourceManager,
    private val addressComponentsInteractor: AddressComponentsInteractor,
    private val useSimple: Boolean
) {
    fun transform(from: List<Direction>): FilterParameter? {
        return if (from.isNotEmpty()) {
            FilterParameter(
                name = resourceManager.getString(R.string.shared_direction),
                value = if (useSimple) {
                    from.count().toString()
                } else {
                    val fromRealm =
                        addressComponentsInteractor.getDirectionsByIdsFromCache(from.map { it.id })
                    // Titles are listed only when the cache resolved every id; for example, 3 ids
                    // with 2 cached entries give the count phrase with 3.
                    if (fromRealm.count() == from.count()) {
                        fromRealm.joinToString { it.title }
                    } else {
                        resourceManager.getString(R.string.shared_selected_item, from.count())
                    }
                }
            )
        } else {
            null
        }
    }
}
