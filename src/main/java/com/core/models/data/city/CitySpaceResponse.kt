package com.core.models.data.city

import com.core.models.data.coordinates.LatLng
import com.google.gson.annotations.SerializedName

import kotlin.text.toFloatOrNull

/**
 * Модель города для парсинга ответей
 */
data class CitySpaceResponse(
    @SerializedName("spaceId") private val id: Long,
    @SerializedName("name") private val name: String,
    @SerializedName("countryId") private val countryId: Long,
    @SerializedName("geoLat") private val lat: String?,
    @SerializedName("geoLon") private val lon: String?
) {

    fun toDomain(): CitySpace {
        val lat = lat?.toFloatOrNull()
        val lon = lon?.toFloatOrNull()
        // Coordinates are kept only when both strings parse, so geoLat "55.7" with an unparsable
        // or null geoLon gives null coordinates.
        val coordinates = if (lat != null && lon != null) LatLng(lat, lon) else null
        return CitySpace(id, name, countryId, coordinates)
    }
}
