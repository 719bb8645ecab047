/*
 * Keeps a TicketProgram list in an ObjectBox column as a Gson JSON array. A null or empty column
 * loads as an empty list, so a stored "[]" and a missing value both come back empty.
 */
package com.core.models.converters

import com.core.models.data.ticket.ries.TicketProgram
import com.core.stuffs.string.empty
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

class TicketProgramsConverter : PropertyConverter<List<TicketProgram>, String> {

    /**
     * Nothing catches Gson here, so malformed JSON throws during the load.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<TicketProgram> =
        when (databaseValue.isNullOrEmpty()) {
            true -> emptyList()
            else -> Gson().fromJson(
                databaseValue,
                object : TypeToken<List<TicketProgram>>() {}.type)
        }

    override fun convertToDatabaseValue(entityProperty: List<TicketProgram>?): String =
        when (entityProperty) {
            // A null list is written as String.empty().
            null -> String.empty()
            else -> Gson().toJson(entityProperty)
        }

}
