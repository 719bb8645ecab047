package com.veltario.models.data.newcomplex.generalplans

import com.core.models.data.coordinates.LatLng
import com.google.gson.annotations.SerializedName

data class NewComplexGeneralPlansResponse(
    @SerializedName("id")
    private val id: Int,
    @SerializedName("name")
    private val name: String = "",
    @SerializedName("geoLat")
    private val geoLat: String?,
    @SerializedName("geoLon")
    private val geoLon: String?,
    @SerializedName("filteredFlatsCount")
    private val filteredFlatsCount: Int
) {
    /**
     * Coordinates are kept only when both geoLat and geoLon parse as numbers. For example, "56.8"
     * with "" gives null, not a partial LatLng.
     */
    fun toDomain(): NewComplexGeneralPlans {
        val latitude = geoLat?.toFloatOrNull()
        val longitude = geoLon?.toFloatOrNull()

        return NewComplexGeneralPlans(
            id = id,
            name = name,
            coordinates = if (latitude != null && longitude != null) {
                LatLng(latitude = latitude, longitude = longitude)
            } else {
                null
            },
            count = filteredFlatsCount
        )
    }
}
