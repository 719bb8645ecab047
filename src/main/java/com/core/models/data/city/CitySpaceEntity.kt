package com.core.models.data.city

import com.core.models.data.coordinates.LatLng
import com.core.stuffs.string.empty

import io.objectbox.annotation.Entity

/**
 * Город из БД
 */
@Entity
data class CitySpaceEntity(
    var id: Long = 0,
    val name: String = String.empty(),
    val countryId: Long = 1,
    val latLng: LatLng? = null
) {

    /**
     * Maps latLng back to coordinates. An id of 0 marks an object ObjectBox has not stored yet.
     */
    fun toDomain() = CitySpace(id, name, countryId, latLng)
}
