/*
 * Turns the from-builder Boolean into a FilterParameter whose first argument is the
 * shared_from_developer string.
 */
package com.veltario.filter.mappers

import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class FromBuilderToFilterParameterMapper(private val resourceManager: ResourceManager) {
    /**
     * true passes the shared_yes string as second argument; false passes String.empty().
     */
    fun transform(value: Boolean) = FilterParameter(
        resourceManager.getString(R.string.shared_from_developer),
        if (value) resourceManager.getString(R.string.shared_yes) else String.empty()
    )
}
