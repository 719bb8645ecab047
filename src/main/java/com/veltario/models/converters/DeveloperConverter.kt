/*
 * Persists a Developer in an ObjectBox string property as Gson JSON and restores it when the
 * entity loads.
 */
package com.veltario.models.converters

import com.veltario.models.data.newcomplex.builder.selector.Developer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class DeveloperConverter: PropertyConverter<Developer, String> {
    /**
     * A null developer skips Gson and is stored as a database null.
     */
    override fun convertToDatabaseValue(developer: Developer?): String? = developer?.let { Gson().toJson(developer) }

    override fun convertToEntityProperty(developer: String?): Developer? {
        return try {
            val gson = Gson()
            val type = object : TypeToken<Developer>() {}.type

            gson.fromJson(developer, type)
        } catch (e: Exception) {
            // Parse failures restore as null.
            null
        }
    }
}
