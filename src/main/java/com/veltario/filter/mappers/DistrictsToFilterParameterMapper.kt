/*
 * Maps the selected districts to a filter parameter by resolving each id to a title through the
 * district interactor and listing the titles found.
 */
package com.veltario.filter.mappers

import com.core.models.data.filter.District
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import com.quararo.catalogs.district.DistrictInteractor

class DistrictsToFilterParameterMapper(
    private val resourceManager: ResourceManager,
    private val districtInteractor: DistrictInteractor
) {

    fun transform(from: List<District>): FilterParameter {
        val titles = from.mapNotNull { district ->
            districtInteractor.getById(district.id)?.title
        }
        // If districts were selected but none resolved, the selector title with the raw count is
        // shown instead. Partial resolution lists only the titles found, and empty input gives an
        // empty value.
        val value = if (from.isNotEmpty() && titles.isEmpty())
            FilterParameter(
                name =  resourceManager.getString(R.string.districts_selector),
                value = from.count().toString()
            )
        else
            FilterParameter(
                name = resourceManager.getString(R.string.shared_district),
                value = titles.joinToString(", ")
            )
        return value
    }
}
