/*
 * Round-trips a Wall through JSON for an ObjectBox string property, with a new Gson on each call.
 */
package com.veltario.models.converters

import com.veltario.models.data.walls.Wall
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class WallConverter : PropertyConverter<Wall?, String> {

    override fun convertToEntityProperty(
        databaseValue: String?
    ): Wall? = try {
        Gson().fromJson(databaseValue, object : TypeToken<Wall>() {}.type)
    } catch (ex: Exception) {
        null
    }

    override fun convertToDatabaseValue(
        entityProperty: Wall?
    ): String? = entityProperty?.let(Gson()::toJson)

}
