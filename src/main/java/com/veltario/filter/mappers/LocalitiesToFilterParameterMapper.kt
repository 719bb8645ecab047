/*
 * Summarises selected localities as one filter parameter. It shows either a plain count or the
 * resolved city names, and returns null when nothing is selected.
 */
package com.veltario.filter.mappers

import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import com.veltario.models.data.address.Locality
import com.quararo.parsecatalogs.city.CitySpaceInteractor

class LocalitiesToFilterParameterMapper(
    private val resourceManager: ResourceManager,
    private val citySpaceInteractor: CitySpaceInteractor,
    private val useSimple: Boolean
) {

    fun transform(
        from: List<Locality>
    ): FilterParameter? {

        // An empty selection produces no parameter at all rather than an empty value.
        if (from.isEmpty()) return null

        val locCount = from.size

        val name = resourceManager.getString(R.string.shared_locality)
        // In simple mode only the count is shown, so three localities give "3".
        val value = if (useSimple) {
            "$locCount"
        } else {
            // Each id is looked up with getById first and then with getSearchCitiesById. Ids that
            // neither lookup resolves to a name are dropped.
            from.map { loc ->
                citySpaceInteractor.getById(loc.id)?.name
                    ?: citySpaceInteractor.getSearchCitiesById(loc.id)?.name
            }.mapNotNull { it }.let {
                // Names are listed only if every locality resolved. With 3 selected and 2
                // resolved, the value is the selected-item string formatted with 3.
                if (it.size == locCount) {
                    it.joinToString()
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
