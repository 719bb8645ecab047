/*
 * Maps a metro time type to the distance-from-metro filter parameter. The NOT_CHOSEN value gives
 * an empty string, while every other value shows its localized resource text.
 */
package com.veltario.filter.mappers

import com.core.models.mnemonics.estate.MetroTimeType
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class TimeMetroStationToFilterParameterMapper(private val resourceManager: ResourceManager) {

    fun transform(from: MetroTimeType): FilterParameter {

        val value = if (from != MetroTimeType.NOT_CHOSEN) {
            resourceManager.getString(from.stringRes)
        } else {
            String.empty()
        }

        return FilterParameter(
            resourceManager.getString(R.string.shared_distance_from_metro),
            value
        )
    }
}
