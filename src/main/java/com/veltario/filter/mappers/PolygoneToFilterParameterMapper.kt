/*
 * Reports whether a map area is selected, as a parameter titled with the area-selected label whose
 * value is either empty or the localized yes text.
 */
package com.veltario.filter.mappers

import com.core.models.data.coordinates.LatLng
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class PolygoneToFilterParameterMapper(private val resourceManager: ResourceManager) {
    fun transform(from: List<LatLng>?): FilterParameter {
        val title = resourceManager.getString(R.string.filter_area_selected)
        // Only null counts as no area. A non-null point list, even an empty one, shows yes, and a
        // null resource lookup falls back to "".
        val value = if (from == null) String.empty()
        else resourceManager.getString(R.string.shared_yes) ?: ""
        return FilterParameter(title, value)
    }
}
