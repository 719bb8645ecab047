package com.veltario.models.data.newcomplex.builder

import com.core.models.data.coordinates.LatLng
import com.google.gson.annotations.SerializedName

data class NewComplexesInBuilderResponse(
        @SerializedName("housingComplexesCount")
        private var housingComplexesCount: Long,

        @SerializedName("housingComplexes")
        private var housingComplexes: List<HousingComplexes>?
) {
    fun toDomain(): List<NewComplexesInBuilder> {
        // A null housingComplexes list yields an empty list rather than null, and each entry keeps
        // its id, name and flat count.
        return housingComplexes?.map {
            // A LatLng is built only when both geoLat and geoLon are present, so a complex missing
            // either gets no position instead of a 0,0 point.
            NewComplexesInBuilder(
                    it.id,
                    it.name,
                    it.flatsCount,
                    if (it.geoLat != null && it.geoLon != null) LatLng(it.geoLat ?: 0f, it.geoLon ?: 0f) else null
            )
        } ?: emptyList()
    }
}
