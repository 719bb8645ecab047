package com.core.models.data.estate

import com.core.models.data.coordinates.LatLng
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.numbers.orZero
import com.core.stuffs.string.fromAPItoBoolean
import com.google.gson.annotations.SerializedName

class ObjectCoordinatesResponse(
        @SerializedName(value = "id", alternate = ["newcomplex_id", "newcottage_id", "flat_id"]) private var id: String,
        @SerializedName(value = "la", alternate = ["latitude"]) private var latitude: String? = null,
        @SerializedName(value = "lo", alternate = ["longitude"]) private var longitude: String? = null,
        @SerializedName(value = "price", alternate = ["mobile_price", "price_min"]) private var price: String? = null,
        @SerializedName("coords_inacurate") private var coordsInacurate: String? = null,
        @SerializedName("class") private var `class`: String? = null
) {
	fun toDomain(): ObjectCoordinates {
		// An id that is not a valid Long, such as "abc", gives null, and orZero then replaces that
		// null.
		val id = id.toLongOrNull().orZero()

		val latitude = latitude?.toFloatOrNull()
		val longitude = longitude?.toFloatOrNull()
		// Both parts must parse, so la "55.7" with lo "x" gives no coordinate at all rather than
		// half of one.
		val coordinate = if (latitude != null && longitude != null) LatLng(latitude, longitude) else null

		// A missing flag means the coordinates are treated as accurate.
		val coordsInaccurate = coordsInacurate?.fromAPItoBoolean() ?: false
		val price = price?.toDoubleOrNull()

		// A missing class stays null, and any other text is resolved through EstateClass.get.
		val class_ = `class`?.let { EstateClass.get(it) }

		// cityId is not passed here, so every converted object keeps the default cityId of 0.
		return ObjectCoordinates(
				id = id,
				price = price,
				coordinate = coordinate,
				`class` = class_,
				isCoordsInaccurate = coordsInaccurate
		)
	}
}

/**
 * Converts each element and keeps the order, and an empty list gives an empty list.
 */
fun List<ObjectCoordinatesResponse>.toDomain() = map { it.toDomain() }
