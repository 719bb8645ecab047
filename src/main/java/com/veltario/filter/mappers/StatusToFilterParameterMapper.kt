/*
 * Maps an estate status to the object status filter parameter, whose value is the localized string
 * of the status's own resource.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.EstateStatus
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class StatusToFilterParameterMapper(private val resourceManager: ResourceManager) {

    fun transform(from: EstateStatus) =
        FilterParameter(
            resourceManager.getString(R.string.filter_by_object_status),
            resourceManager.getString(from.stringRes)
        )
}
