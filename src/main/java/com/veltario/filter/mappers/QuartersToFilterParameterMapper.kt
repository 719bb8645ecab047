/*
 * Turns selected quarters into an optional display parameter. It shows either a plain count or,
 * when it can, the quarter titles looked up from the address components cache.
 */
package com.veltario.filter.mappers

import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import com.veltario.models.data.address.Quarter
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor

class QuartersToFilterParameterMapper(
        private val resourceManager: ResourceManager,
        private val addressComponentsInteractor: AddressComponentsInteractor,
        private val useSimple: Boolean
) {
    fun transform(from: List<Quarter>): FilterParameter? {
        // An empty selection returns null, so callers get no parameter at all instead of an empty
        // one.
        return from.takeIf { it.isNotEmpty() }?.let {
            val totalSize = it.size
            FilterParameter(
                    name = resourceManager.getString(R.string.shared_quarter_simple),
                    value =
                    if (useSimple) "$totalSize"
                    else {
                        // Every quarter must carry an id here, because the non-null assertion
                        // throws on a null id.
                        val quarterIds = it.map { it.id!! }
                        val selected = addressComponentsInteractor.getQuartersByIdsFromCache(quarterIds)
                        // If the cache returns a different number of quarters than requested, the
                        // count text is shown instead. For example, three ids with two cached
                        // entries show the selected-item text with 3. Otherwise the cached titles
                        // are joined.
                        if (selected.size != totalSize) resourceManager.getString(R.string.shared_selected_item, totalSize)
                        else selected.joinToString { it.title }
                    }
            )
        }
    }
}
