/*
 * Maps a nullable list of coordinates to one text column and back, with null kept as null in both
 * directions.
 */
package com.core.models.converters

import com.core.models.data.coordinates.LatLng
import io.objectbox.converter.PropertyConverter

// Stored as "lat lng" pairs separated by ";"
class LatLngListConverter : PropertyConverter<MutableList<LatLng>?, String?> {
    override fun convertToDatabaseValue(entityProperty: MutableList<LatLng>?): String? {
        return entityProperty?.joinToString(";") { "${it.latitude} ${it.longitude}" }
    }

    override fun convertToEntityProperty(databaseValue: String?): MutableList<LatLng>? {
        return databaseValue?.split(";")
            ?.filter { it.isNotEmpty() }
            ?.map { coord ->
                val parts = coord.split(" ")
                val lat = parts[0].toFloatOrNull()
                val lng = parts[1].toFloatOrNull()
                // A pair whose number fails to parse is dropped rather than failing the load, e.g.
                // "55.7 37.6;x 1" yields one point.
                if (lat != null && lng != null) LatLng(lat, lng) else null
            }
            ?.filterNotNull()
            ?.toMutableList()
    }

}
