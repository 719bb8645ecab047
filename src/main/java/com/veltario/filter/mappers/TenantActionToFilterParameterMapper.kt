/*
 * Maps a tenant action to the deal type filter parameter, whose value is the localized string of
 * the action's own resource.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class TenantActionToFilterParameterMapper(private val resourceManager: ResourceManager) {

    fun transform(from: TenantAction) =
        FilterParameter(
            resourceManager.getString(R.string.shared_deal_type),
            resourceManager.getString(from.stringRes)
        )
}
