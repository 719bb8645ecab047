/*
 * Turns selected new-complex ids into one labelled filter parameter. Names come from an optional
 * catalog list passed in at construction, and the value falls back to a count without it.
 */
package com.veltario.filter.mappers

import com.core.models.data.newcomplex.catalog.NewComplexCatalog
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class NewComplexesToFilterParameterMapper(
    private val resourceManager: ResourceManager,
    private val newComplexes: List<NewComplexCatalog>? = null
) {

    fun transform(
        from: List<Long>
    ): FilterParameter {

        val name = resourceManager.getString(R.string.shared_new_complex_name)
        // Names are used only when a catalog is supplied and ids are selected.
        val value = if (newComplexes != null && from.isNotEmpty()) {
            from.map { item ->
                val newComplexName = newComplexes.find { it.id == item }
                newComplexName?.name ?: item
            }.joinToString(", ")
        } else {
            // Without a catalog, the value is the count of ids, or an empty string when there are
            // none.
            if (from.isNotEmpty()) from.size.toString() else String.empty()
        }

        return FilterParameter(
            name = name,
            value = value
        )
    }
}
