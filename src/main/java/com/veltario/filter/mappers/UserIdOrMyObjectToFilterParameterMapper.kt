/*
 * Builds either a my-objects filter parameter or a realtor-code parameter, depending on the flag
 * fixed at construction.
 */
package com.veltario.filter.mappers

import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class UserIdOrMyObjectToFilterParameterMapper(
    private val resourceManager: ResourceManager,
    private val isMyObjects: Boolean = false
) {

    /**
     * With the flag set the id is ignored and the value is the localized yes. Otherwise the id
     * becomes the value, and a null id gives an empty value.
     */
    fun transform(from: Long?) =
        if (isMyObjects)
            FilterParameter(
                resourceManager.getString(R.string.deal_my_object),
                resourceManager.getString(R.string.shared_yes)
            )
        else
            FilterParameter(
                resourceManager.getString(R.string.filter_by_realtor_code),
                from?.toString() ?: String.empty()
            )
}
