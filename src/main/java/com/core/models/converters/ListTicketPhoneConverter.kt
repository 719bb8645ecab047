/*
 * Persists TicketClientPhone lists as JSON array text, parsing it back with a new Gson instance
 * per call.
 */
package com.core.models.converters

import com.core.models.data.ticket.ries.TicketClientPhone
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

class ListTicketPhoneConverter : PropertyConverter<List<TicketClientPhone>, String> {

    override fun convertToEntityProperty(databaseValue: String?): List<TicketClientPhone> {
        if (databaseValue == null || databaseValue.isEmpty()) {
            // A null or empty column short-circuits to an empty list without invoking Gson.
            return listOf()
        } else {
            return Gson().fromJson<List<TicketClientPhone>>(
                databaseValue,
                object : TypeToken<List<TicketClientPhone>>() {}.type
            )
        }
    }

    override fun convertToDatabaseValue(entityProperty: List<TicketClientPhone>?): String {
        // Null is stored as an empty string and reloads as an empty list.
        return if (entityProperty == null) "" else Gson().toJson(entityProperty)
    }

}
