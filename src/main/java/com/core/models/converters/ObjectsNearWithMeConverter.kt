/*
 * Encodes the ObjectsNearWithMe state as compact text: Disabled becomes an empty string and
 * Enabled becomes "latitude:longitude radius". Reading splits on the same two separator fields, so
 * both methods depend on those fields and on this part order. Null is kept apart from the empty
 * Disabled marker.
 */
package com.core.models.converters

import com.core.models.data.coordinates.LatLng
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.stuffs.string.empty

import io.objectbox.converter.PropertyConverter

/**
 * Конвертер поля ObjectsNearWithMe: координаты и радиус, либо пустая строка для выключенного состояния
 */
class ObjectsNearWithMeConverter : PropertyConverter<ObjectsNearWithMe, String>{

    /**
     * This separator divides the coordinate pair from the radius, and coordinateSeparator divides
     * latitude from longitude.
     */
    private val commonSeparator = " "
    private val coordinateSeparator = ":"

    override fun convertToDatabaseValue(entityProperty: ObjectsNearWithMe?): String? {
        return when (entityProperty) {
            is ObjectsNearWithMe.Disabled -> {
                String.empty()
            }
            is ObjectsNearWithMe.Enabled -> {
                entityProperty.let { enabled ->
                    enabled.coordinates.latitude.toString() + coordinateSeparator +
                            enabled.coordinates.longitude.toString() + commonSeparator +
                            enabled.radius.toString()
                }

            }
            else -> {
                // A null property reaches this branch and is stored as null, not as the empty
                // string that means Disabled.
                null
            }
        }
    }

    override fun convertToEntityProperty(databaseValue: String?): ObjectsNearWithMe? {
        return try {
            if (databaseValue == null) {
                null
            } else {
                if (databaseValue.isEmpty()) {
                    ObjectsNearWithMe.Disabled
                } else {
                    // Example: "55.75:37.62 1000.0" gives a radius of "1000.0", a latitude of
                    // "55.75" and a longitude of "37.62". If there is no space, substringAfter
                    // returns the whole string, and toFloat then fails.
                    val radius = databaseValue
                        .substringAfter(commonSeparator)
                    val latitude = databaseValue
                        .substringBefore(commonSeparator)
                        .substringBefore(coordinateSeparator)
                    val longitude = databaseValue
                        .substringBefore(commonSeparator)
                        .substringAfter(coordinateSeparator)

                    ObjectsNearWithMe.Enabled(
                        coordinates = LatLng(latitude.toFloat(), longitude.toFloat()),
                        radius = radius.toFloat()
                    )
                }
            }
        } catch (e: Exception) {
            // Any number that cannot be parsed yields null rather than Disabled, so a damaged
            // value reads as absent.
            null
        }
    }
}
