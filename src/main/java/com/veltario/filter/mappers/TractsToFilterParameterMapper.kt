/*
 * Resolves selected tracts through the tract interactor, dropping any tract it cannot look up. The
 * titles it finds are joined with commas under the tract label.
 */
package com.veltario.filter.mappers

import com.core.models.data.filter.Tract
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import com.quararo.catalogs.tract.TractInteractor

class TractsToFilterParameterMapper(
    private val resourceManager: ResourceManager,
    private val tractInteractor: TractInteractor
) {

    fun transform(from: List<Tract>): FilterParameter {

        val result = mutableListOf<String>()

        from.forEach { tract ->

            val name = tractInteractor.getById(tract.id)?.title

            if (name != null) {
                result += name
            }
        }

        // When tracts were selected but none resolved, the plural tracts label shows the selection
        // count instead. For example, 4 unresolved tracts give 4.
        return if (from.isNotEmpty() && result.isEmpty())
            FilterParameter(
                resourceManager.getString(R.string.shared_tracts_simple),
                from.size.toString()
            )
        else
            FilterParameter(
                resourceManager.getString(R.string.shared_tract),
                result.joinToString(", ")
            )
    }
}
