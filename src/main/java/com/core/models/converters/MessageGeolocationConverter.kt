/*
 * Stores GeolocationData as JSON text; a null property is written as a null column and bad JSON
 * loads as null.
 */
package com.core.models.converters

import com.core.models.data.chat.echat.GeolocationData
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

class MessageGeolocationConverter : PropertyConverter<GeolocationData?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): GeolocationData? {
        return try {
            Gson().fromJson(databaseValue, object : TypeToken<GeolocationData>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: GeolocationData?): String? {
        // A new Gson is created on each write and read, so the converter holds no state.
        return if (entityProperty != null) Gson().toJson(entityProperty) else null
    }
}
