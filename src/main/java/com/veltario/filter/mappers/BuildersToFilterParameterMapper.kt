/*
 * Builds the builder filter parameter, naming the selected builders when a builder list was
 * supplied and otherwise showing a plural count.
 */
package com.veltario.filter.mappers

import com.core.models.data.builder.Builder
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

internal class BuildersToFilterParameterMapper(
    private val resourceManager: ResourceManager,
    private val builders: List<Builder>? = null
) {
    fun transform(from: List<Long>) = FilterParameter(
        name = resourceManager.getString(R.string.shared_builder),
        value = if (builders != null && from.isNotEmpty()) {
            // An id with no matching builder appears as the number itself. For example, ids 3 and
            // 7 with only 3 known give "<name of 3>, 7".
            from.map { ids -> builders.find { it.id == ids }?.name ?: ids }.joinToString()
        } else {
            // This branch runs when no builder list was supplied or nothing is selected. An empty
            // selection gives an empty string, and otherwise the plural text is built from the
            // count.
            if (from.isNotEmpty()) resourceManager.getQuantityString(
                R.plurals.plural_selected_x,
                from.size,
                from.size
            ) else String.empty()
        }
    )
}
