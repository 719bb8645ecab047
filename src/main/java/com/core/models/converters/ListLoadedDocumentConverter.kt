/*
 * Turns LoadedDocument lists into JSON array text for storage and back, building a fresh Gson on
 * every call.
 */
package com.core.models.converters

import com.core.models.data.ticket.documents.LoadedDocument
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import java.lang.reflect.Type
import network.types.TypeToken

class ListLoadedDocumentConverter : PropertyConverter<List<LoadedDocument>, String> {


    override fun convertToEntityProperty(databaseValue: String?): List<LoadedDocument> {
        // A null or empty column yields an empty list, which is also what a null list reloads as,
        // since null is written as an empty string.
        if (databaseValue == null || databaseValue.isEmpty()) {
            return emptyList()
        } else {
            val listType: Type = object : TypeToken<List<LoadedDocument?>?>(){}.type
            return Gson().fromJson(databaseValue, listType)
        }
    }

    override fun convertToDatabaseValue(entityProperty: List<LoadedDocument>?): String {
        return if (entityProperty == null) "" else Gson().toJson(entityProperty)
    }

}
