/*
 * Stores EstateMetroStation lists as JSON array text, reading a null or empty column as an empty
 * list.
 */
package com.core.models.converters

import com.core.models.data.metro.EstateMetroStation
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

class MetroStationsConverter : PropertyConverter<List<EstateMetroStation>, String> {

    override fun convertToEntityProperty(databaseValue: String?): List<EstateMetroStation> {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return emptyList()
        } else {
            return Gson().fromJson(databaseValue, object : TypeToken<List<EstateMetroStation>>() {}.type)
        }
    }

    override fun convertToDatabaseValue(entityProperty: List<EstateMetroStation>?): String {
        // Both null and empty lists are stored as an empty string and reload as an empty list, so
        // null is not kept.
        return if (entityProperty.isNullOrEmpty()) "" else Gson().toJson(entityProperty)
    }

}
