/*
 * Builds the residential complex filter parameter, or null when nothing is selected. In simple
 * mode it shows the count. Otherwise it shows names taken from the address components cache,
 * falling back to a "selected" count text.
 */
package com.veltario.filter.mappers

import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import com.veltario.models.data.address.Complex
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor

internal class ComplexesToFilterParameterMapper(
    private val resourceManager: ResourceManager,
    private val addressComponentsInteractor: AddressComponentsInteractor,
    private val useSimple: Boolean
) {
    fun transform(from: List<Complex>): FilterParameter? {
        // An empty list gives null, so no complex parameter is produced.
        return if (from.isNotEmpty()) {
            val size = from.size
            val title = resourceManager.getString(R.string.shared_complex_simple)
            val description = when {
                useSimple -> {
                    // With useSimple set, three selected complexes show as "3".
                    size.toString()
                }
                else -> {
                    val ids = from.map { it.id }
                    // Only ids go to the cache lookup, and the returned complexes supply the
                    // titles.
                    val complexes = addressComponentsInteractor.getComplexesByIdsFromCache(ids)
                    // Names are shown only if every selected complex was found in the cache
                    if (complexes.size == size) {
                        complexes.joinToString { it.title }
                    } else {
                        // For example, if 3 complexes are selected but only 2 are cached, the text
                        // is built from 3.
                        resourceManager.getString(R.string.shared_selected_item, size)
                    }
                }
            }
            FilterParameter(title, description)
        } else {
            null
        }
    }
}
