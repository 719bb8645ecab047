/*
 * Converts a list of NewComplexCharacteristic to and from JSON text with one Gson instance per
 * converter. Any exception during writing or parsing is caught and turned into null, so malformed
 * stored JSON loads as a null property instead of failing.
 */
package com.core.models.converters

import com.core.models.data.newcomplex.characteristics.NewComplexCharacteristic
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class NewComplexCharacteristicsConverter : PropertyConverter<List<NewComplexCharacteristic>, String> {

    private val gson: Gson = GsonBuilder().create()

    override fun convertToDatabaseValue(entityProperty: List<NewComplexCharacteristic>?): String? {
        return try {
            // For a null list, Gson writes the text "null", which reading turns back into null.
            gson.toJson(entityProperty)
        } catch (e: Exception) {
            null
        }
    }

    override fun convertToEntityProperty(databaseValue: String?): List<NewComplexCharacteristic>? {
        return try {
            gson.fromJson(databaseValue, object : TypeToken<List<NewComplexCharacteristic>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }
}
