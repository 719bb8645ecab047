/*
 * Resolves each selected street's title through the street interactor, skipping any street it
 * cannot find. The found titles are joined with commas under the street label.
 */
package com.veltario.filter.mappers

import com.core.models.data.filter.Street
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import com.quararo.catalogs.street.StreetInteractor

class StreetsToFilterParameterMapper(
    private val resourceManager: ResourceManager,
    private val streetInteractor: StreetInteractor
) {

    fun transform(from: List<Street>): FilterParameter {

        val result = mutableListOf<String>()

        from.forEach { street ->

            val name = streetInteractor.getById(street.id)?.title

            if (name != null) {
                result += name
            }
        }

        // If streets were selected but none resolved, the selection count is shown under the
        // by-streets label instead. An empty selection yields an empty value.
        return if (from.isNotEmpty() && result.isEmpty())
            FilterParameter(
                resourceManager.getString(R.string.filter_by_streets),
                from.size.toString()
            )
        else
            FilterParameter(
                resourceManager.getString(R.string.shared_street_simple),
                result.joinToString(", ")
            )
    }
}
