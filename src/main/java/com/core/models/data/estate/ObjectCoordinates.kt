/*
 * Domain form of a map point with a parsed id, an optional price, coordinate and class, an
 * inaccuracy flag and a private city id.
 */
package com.core.models.data.estate

import com.core.models.data.coordinates.LatLng
import com.core.models.mnemonics.estate.EstateClass

data class ObjectCoordinates(
        val id: EstateId,
        val price: Double?,
        val coordinate: LatLng?,
        val `class`: EstateClass? = null,
        val isCoordsInaccurate: Boolean = false,
        private val cityId: CityId = 0
)
