/*
 * Builds the district filter parameter from the selected districts. The value is either a plain
 * count or the joined cached district titles, with a localized count phrase used when the cache
 * cannot resolve every selected id.
 */
package com.veltario.filter.mappers

import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import com.veltario.models.data.address.district.District
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor

class SpaceDistrictsToFilterParameterMapper(
    private val resourceManager: ResourceManager,
    private val addressComponentsInteractor: AddressComponentsInteractor,
    private val useSimple: Boolean
) {

    fun transform(from: List<District>): FilterParameter? {

        // An empty list returns null, so no district parameter is produced at all.
        return from.takeIf { it.isNotEmpty() }?.let { districts ->

            val districtsCount = districts.size

            val districtValue = if (useSimple) {
                districtsCount.toString()
            } else {
                with(addressComponentsInteractor) {
                    val districts = getDistrictsByIdsFromCache(from.map { it.id })

                    // Titles are used only when the cache returns as many districts as were
                    // selected. For example, 3 selected but 2 cached gives the selected-item
                    // phrase with 3.
                    val isDataSync = districts.size == districtsCount

                    if (isDataSync)
                        districts.joinToString {
                            it.title
                        }
                    else
                        resourceManager.getString(R.string.shared_selected_item, districtsCount)
                }
            }

            FilterParameter(
                name = resourceManager.getString(R.string.shared_district),
                value = districtValue
            )
        }
    }
}
