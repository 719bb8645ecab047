/*
 * Stores a TicketChildBuy list as a Gson JSON column. A null list is written as "", and an empty
 * or null column loads as an empty list.
 */
package com.core.models.converters

import com.core.models.data.ticket.ries.TicketChildBuy
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

class TicketChildBuyConverter : PropertyConverter<List<TicketChildBuy>, String> {

    /**
     * There is no catch, so malformed JSON throws out of the load instead of giving an empty list.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<TicketChildBuy> =
        when (databaseValue.isNullOrEmpty()) {
            true -> emptyList()
            else -> Gson().fromJson(
                databaseValue,
                object : TypeToken<List<TicketChildBuy>>() {}.type
            )
        }

    override fun convertToDatabaseValue(entityProperty: List<TicketChildBuy>?): String =
        when (entityProperty) {
            null -> ""
            else -> Gson().toJson(entityProperty)
        }

}
