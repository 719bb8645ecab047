/*
 * Stores a list of NewHouseCoordinates as JSON text and restores it, reusing one Gson built by
 * GsonBuilder. Both directions catch every exception and return null instead, so a corrupt column
 * yields a null property.
 */
package com.core.models.converters

import com.core.models.data.newcomplex.scheme.NewHouseCoordinates
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class NewComplexSchemeConverter : PropertyConverter<List<NewHouseCoordinates>, String> {

    private val gson: Gson = GsonBuilder().create()

    override fun convertToDatabaseValue(entityProperty: List<NewHouseCoordinates>?): String? {
        return try {
            // For a null list, Gson writes the text "null", which reading turns back into null.
            gson.toJson(entityProperty)
        } catch (e: Exception) {
            null
        }
    }

    override fun convertToEntityProperty(databaseValue: String?): List<NewHouseCoordinates>? {
        return try {
            gson.fromJson(databaseValue, object : TypeToken<List<NewHouseCoordinates>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }
}
