/*
 * Keeps a TicketChildSell list in an ObjectBox column as Gson JSON. A null list is saved as "",
 * and a null or empty column reads back as an empty list.
 */
package com.core.models.converters

import com.core.models.data.ticket.ries.TicketChildSell
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

class TicketChildSellConverter : PropertyConverter<List<TicketChildSell>, String> {

    /**
     * Without a catch, malformed stored JSON throws during the load rather than yielding an empty
     * list.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<TicketChildSell> =
        when (databaseValue.isNullOrEmpty()) {
            true -> emptyList()
            else -> Gson().fromJson(
                databaseValue,
                object : TypeToken<List<TicketChildSell>>() {}.type
            )
        }

    override fun convertToDatabaseValue(entityProperty: List<TicketChildSell>?): String =
        when (entityProperty) {
            null -> ""
            else -> Gson().toJson(entityProperty)
        }

}
