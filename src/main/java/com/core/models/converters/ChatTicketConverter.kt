/*
 * Maps an untyped list to a JSON string column with Gson. A missing list and an empty list are
 * treated the same way in both directions.
 */
package com.core.models.converters

import com.core.stuffs.string.empty
import com.google.gson.Gson

import io.objectbox.converter.PropertyConverter

import network.types.TypeToken

class ChatTicketConverter : PropertyConverter<List<Any>, String> {
    override fun convertToEntityProperty(databaseValue: String?): List<Any> {
        // Null or empty text becomes an empty list without calling Gson. Any other text is parsed
        // with no exception handling.
        return if (databaseValue.isNullOrEmpty()) {
            emptyList()
        } else
            Gson().fromJson(
                databaseValue,
                object : TypeToken<List<Any>>() {}.type
            )
    }

    override fun convertToDatabaseValue(entityProperty: List<Any>?): String {
        // Null and empty lists both store String.empty() instead of JSON.
        return if (entityProperty.isNullOrEmpty()) {
            String.empty()
        } else
            Gson().toJson(entityProperty)
    }
}
