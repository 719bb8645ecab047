/*
 * Builds one labelled filter parameter under the estate-type label from a list of new-complex
 * apartment kinds, each shown by its resource string.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.NewComplexApartments
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class NewComplexApartmentsToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(
        from: List<NewComplexApartments>
    ): FilterParameter {

        return FilterParameter(
            name = resourceManager.getString(
                R.string.shared_estate_type
            ),
            value = from.joinToString {
                resourceManager.getString(it.stringRes)
            }
        )
    }
}
