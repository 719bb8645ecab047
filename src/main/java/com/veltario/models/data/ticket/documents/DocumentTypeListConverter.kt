/*
 * Lets ObjectBox store a list of DocumentType as one JSON string, read and written with a new Gson
 * on each call.
 */
package com.veltario.models.data.ticket.documents

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class DocumentTypeListConverter : PropertyConverter<List<DocumentType>?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): List<DocumentType> {
        // A null or empty string reads as an empty list, and a null list is written as an empty
        // string, so null comes back as an empty list.
        if (databaseValue.isNullOrEmpty()) {
            return emptyList()
        }

        val gson = Gson()
        val type = object : TypeToken<List<DocumentType?>?>() {
        }.type

        return gson.fromJson(databaseValue, type)
    }

    override fun convertToDatabaseValue(entityProperty: List<DocumentType>?): String {
        if (entityProperty == null) {
            return ""
        }

        val gson = Gson()
        return gson.toJson(entityProperty)
    }
}
