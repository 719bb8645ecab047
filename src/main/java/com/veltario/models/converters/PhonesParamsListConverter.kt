/*
 * Converts a PhonesParams list to and from a nullable JSON string column, with one Gson instance
 * shared by both directions.
 */
package com.veltario.models.converters

import com.veltario.models.data.ticket.client.PhonesParams
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class PhonesParamsListConverter: PropertyConverter<List<PhonesParams>?, String?> {

    private val gson = GsonBuilder().create()

    override fun convertToEntityProperty(databaseValue: String?): List<PhonesParams>? {
        return try {
            val type = object : TypeToken<List<PhonesParams>?>() {}.type
            gson.fromJson<List<PhonesParams>>(databaseValue, type)
        } catch (e: Exception) {
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: List<PhonesParams>?): String? {
        // Gson on its own would write a null list as the text null; here a null list is kept as a
        // database null instead.
        return if (entityProperty != null) gson.toJson(entityProperty) else null
    }

}
