/*
 * Keeps RequiredDocumentType lists in one text column as JSON, parsed and written with a fresh
 * Gson each call.
 */
package com.core.models.converters

import com.core.models.data.ticket.documents.RequiredDocumentType
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import java.lang.reflect.Type
import network.types.TypeToken

class ListRequiredDocumentTypeConverter : PropertyConverter<List<RequiredDocumentType>, String> {

    override fun convertToEntityProperty(databaseValue: String?): List<RequiredDocumentType> {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return emptyList()
        } else {
            // The anonymous subclass supplies the generic list type to Gson.
            val listType: Type = object : TypeToken<List<RequiredDocumentType?>?>() {}.type
            return Gson().fromJson(databaseValue, listType)
        }
    }

    override fun convertToDatabaseValue(entityProperty: List<RequiredDocumentType>?): String {
        // Null is written as an empty string, which the reader maps to an empty list.
        return if (entityProperty == null) "" else Gson().toJson(entityProperty)
    }

}
