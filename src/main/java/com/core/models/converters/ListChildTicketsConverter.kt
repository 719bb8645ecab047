/*
 * Stores ChildTicket lists as JSON array text; a null or empty column reads back as an empty list.
 */
package com.core.models.converters

import com.core.models.data.ticket.ries.ChildTicket
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import java.lang.reflect.Type
import network.types.TypeToken

class ListChildTicketsConverter : PropertyConverter<List<ChildTicket>, String> {

    override fun convertToEntityProperty(databaseValue: String?): List<ChildTicket> {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return emptyList()
        } else {
            // The anonymous subclass keeps the element type available to Gson.
            val listType: Type = object : TypeToken<List<ChildTicket?>?>() {}.type
            return Gson().fromJson(databaseValue, listType)
        }
    }

    override fun convertToDatabaseValue(entityProperty: List<ChildTicket>?): String {
        // Null is written as an empty string, so a null list reloads as an empty list.
        return if (entityProperty == null) "" else Gson().toJson(entityProperty)
    }

}
