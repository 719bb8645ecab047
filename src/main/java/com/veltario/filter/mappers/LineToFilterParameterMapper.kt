/*
 * Builds one labelled filter parameter from a list of lines, with the line title and each line's
 * display text read through the resource manager.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.Line
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class LineToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(
        from: List<Line>
    ): FilterParameter {

        return FilterParameter(
            name = resourceManager.getString(R.string.filter_by_line_title),
            value = from.joinToString {
                resourceManager.getString(it.stringRes)
            }
        )
    }
}
