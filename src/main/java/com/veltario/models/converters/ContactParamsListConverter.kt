/*
 * Converts a ContactParams list to and from one JSON string column, using a single Gson instance
 * for each converter.
 */
package com.veltario.models.converters

import com.veltario.models.data.ticket.client.ContactParams
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class ContactParamsListConverter : PropertyConverter<List<ContactParams>?, String> {

    private val gson = GsonBuilder().create()

    override fun convertToEntityProperty(databaseValue: String?): List<ContactParams>? {
        return try {
            val type = object : TypeToken<List<ContactParams>>() {}.type
            gson.fromJson<List<ContactParams>?>(databaseValue, type)
        } catch (e: Exception) {
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: List<ContactParams>?): String? {
        return try {
            // Gson writes a null list as the text null, which reads back as null; any
            // serialization error stores a database null instead.
            gson.toJson(entityProperty)
        } catch (e: Exception) {
            null
        }
    }

}
