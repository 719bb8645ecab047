/*
 * Renders a list of deadlines as one filter parameter, with each deadline turned into a localized
 * phrase built from its quarters and year.
 */
package com.veltario.filter.mappers

import com.core.models.data.deadline.Deadline
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class DeadlinesToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(from: List<Deadline>): FilterParameter {
        // Quarters and deadlines both use the ", " separator, and an empty list gives an empty
        // value.
        val value = from.joinToString(", ") {
            resourceManager.getString(R.string.shared_deadline, it.quarters.joinToString(", "), it.year)
        }
        return FilterParameter(
            name = resourceManager.getString(R.string.shared_deadline_simple),
            value = value
        )
    }
}
