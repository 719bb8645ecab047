/*
 * Turns room-count flags into a display parameter under the rooms-count label. The value lists the
 * set flags in ascending order, joined with commas.
 */
package com.veltario.filter.mappers

import com.core.models.data.filter.RoomsCount
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class RoomsCountToFilterParameterMapper(private val resourceManager: ResourceManager) {

    fun transform(from: RoomsCount): FilterParameter {
        val list = ArrayList<String>()
        if (from.one) list.add("1")
        if (from.two) list.add("2")
        if (from.three) list.add("3")
        // The fourth flag is labeled "4+", so it covers four or more rooms. For example, flags one
        // and four give "1, 4+", and no flags give an empty value.
        if (from.four) list.add("4+")
        val value = list.joinToString(", ")
        return FilterParameter(resourceManager.getString(R.string.shared_rooms_count), value)
    }
}
