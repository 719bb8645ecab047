/*
 * Domain city model; toDb copies its fields into the stored CitySpaceEntity form.
 */
package com.core.models.data.city

import com.core.models.data.coordinates.LatLng

/**
 * Город из API
 */
data class CitySpace(
    val id: Long,
    val name: String,
    val countryId: Long,
    val coordinates: LatLng?
) {

    fun toDb() = CitySpaceEntity(id, name, countryId, coordinates)
}
