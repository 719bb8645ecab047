/*
 * Builds the windows filter parameter; each window type is turned into localized text through its
 * own string resource, and the results are joined with ", " in list order.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.WindowsType
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class WindowsTypeToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(from: List<WindowsType>): FilterParameter {
        return FilterParameter(
            resourceManager.getString(R.string.objects_estate_windows),
            from.joinToString(", ") { resourceManager.getString(it.stringRes) }
        )
    }
}
