/*
 * Stores TicketNote lists as JSON array text and restores them, with a null or empty column read
 * as an empty list.
 */
package com.core.models.converters

import com.core.models.data.ticket.ries.TicketNote
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

class ListTicketNoteConverter : PropertyConverter<List<TicketNote>, String> {

    override fun convertToEntityProperty(databaseValue: String?): List<TicketNote> {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return listOf()
        } else {
            return Gson().fromJson<List<TicketNote>>(
                databaseValue,
                object : TypeToken<List<TicketNote>>() {}.type
            )
        }
    }

    override fun convertToDatabaseValue(entityProperty: List<TicketNote>?): String {
        // Writing null as an empty string means a cleared list reloads as empty rather than null.
        return if (entityProperty == null) "" else Gson().toJson(entityProperty)
    }

}
