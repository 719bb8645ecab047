/*
 * Summarises selected microdistricts as one filter parameter. It shows either a count or their
 * cached titles, and returns null when nothing is selected.
 */
package com.veltario.filter.mappers

import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import com.veltario.models.data.address.MicroDistrict
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor

class MicroDistrictsToFilterParameterMapper(
    private val resourceManager: ResourceManager,
    private val addressComponentsInteractor: AddressComponentsInteractor,
    private val useSimple: Boolean
) {

    fun transform(
        from: List<MicroDistrict>
    ): FilterParameter? {

        // An empty selection produces no parameter rather than an empty value.
        if (from.isEmpty()) return null

        val locCount = from.size

        val name = resourceManager.getString(R.string.shared_microdistrict)
        // In simple mode only the count is shown, so two microdistricts give "2".
        val value = if (useSimple) {
            "$locCount"
        } else {
            // Titles come only from the interactor's cache, looked up by the ids of the selected
            // items.
            addressComponentsInteractor.getMicroDistrictsByIdsFromCache(
                from.map { it.id }
            ).let {
                // Titles are listed only when the cache returned as many entries as were selected.
                // Otherwise the selected-item string is formatted with the selected count.
                if (it.size == locCount) {
                    it.joinToString { it.title }
                } else {
                    resourceManager.getString(R.string.shared_selected_item, locCount)
                }
            }
        }

        return FilterParameter(
            name = name,
            value = value
        )
    }
}
