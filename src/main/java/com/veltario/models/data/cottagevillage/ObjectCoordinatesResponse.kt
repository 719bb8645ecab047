package com.veltario.models.data.cottagevillage

import com.core.models.data.coordinates.LatLng
import com.core.models.data.estate.ObjectCoordinates
import com.google.gson.annotations.SerializedName

data class ObjectCoordinatesResponse(
    @SerializedName("id") private val id: Long,
    @SerializedName("name") private val name: String?,
    @SerializedName("minPrice") private val minPrice: Double?,
    @SerializedName("distanceToCenter") private val distanceToCenter: Double?,
    @SerializedName("geoLat") private val geoLat: Double?,
    @SerializedName("geoLon") private val geoLon: Double?) {

    fun toDomain(): ObjectCoordinates = ObjectCoordinates(
        id, minPrice, if (geoLon != null && geoLat != null) {
            // Narrowing to Float keeps about seven significant digits, e.g. 56.8389261 becomes
            // about 56.83893.
            LatLng(geoLat.toFloat(), geoLon.toFloat())
        } else null
    )
}
