/*
 * Stores ticket list fields in the database as JSON strings and reads them back with Gson. A null
 * list is written as an empty string, and an empty or null string is read as an empty list.
 */
package com.core.models.data.ticket.client

import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

class ChildTicketInfoListConverter : PropertyConverter<List<Any>, String> {
    /**
     * A stored value of "" or null is read as an empty list. So a null liquidity saved through
     * convertToDatabaseValue comes back as empty, not null.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<Any> =
        if (databaseValue.isNullOrEmpty()) emptyList()
        else Gson().fromJson(databaseValue, object : TypeToken<List<Any>>() {}.type)

    override fun convertToDatabaseValue(entityProperty: List<Any>?): String = entityProperty
        ?.let { Gson().toJson(it) }
        .orEmpty()
}
