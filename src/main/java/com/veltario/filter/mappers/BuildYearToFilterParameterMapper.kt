/*
 * Builds the build-year filter parameter from a range whose bounds may each be missing.
 */
package com.veltario.filter.mappers

import com.core.models.data.filter.Range
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

internal class BuildYearToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(from: Range<Long>): FilterParameter {

        // Only bounds that are present add a part, joined by a space. From 2000 with no upper
        // bound gives one part, and both null gives an empty value.
        val sideBuild = arrayListOf<String>()
        from.from?.let { sideBuild.add(resourceManager.getString(R.string.filter_year_from_value, it)) }
        from.to?.let { sideBuild.add(resourceManager.getString(R.string.filter_year_to_value, it)) }

        return FilterParameter(
            resourceManager.getString(R.string.shared_build_year),
            sideBuild.joinToString(" ")
        )
    }
}
