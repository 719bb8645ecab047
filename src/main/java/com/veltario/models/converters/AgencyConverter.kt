/*
 * Serializes an Agency to a JSON string for its ObjectBox column with Gson, and reads it back.
 */
package com.veltario.models.converters

import com.veltario.models.data.agencies.Agency
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class AgencyConverter: PropertyConverter<Agency?, String> {
    override fun convertToDatabaseValue(agency: Agency?): String? {
        // A null agency is stored as a database null, not as the JSON text null.
        return agency?.let { Gson().toJson(agency) }
    }

    override fun convertToEntityProperty(agency: String?): Agency? {
        return try {
            val gson = Gson()
            val type = object : TypeToken<Agency>() {}.type

            gson.fromJson(agency, type)
        } catch (e: Exception) {
            null
        }
    }
}
