/*
 * Converts TicketInfo to and from a JSON string so that ObjectBox can store it in one string
 * property.
 */
package com.veltario.models.data.shows.ticketinfo

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.objectbox.converter.PropertyConverter

class TicketInfoConverter : PropertyConverter<TicketInfo?, String?> {

    /**
     * Each converter instance has its own Gson with default settings; reflection also reads the
     * private clientPhone field.
     */
    val gson: Gson = GsonBuilder().create()

    /**
     * Any exception during parsing, such as one from malformed JSON, is swallowed and gives a null
     * TicketInfo.
     */
    override fun convertToEntityProperty(databaseValue: String?): TicketInfo? {
        return try {
            gson.fromJson<TicketInfo>(databaseValue, TicketInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Any exception during serialization is swallowed and gives a null column value.
     */
    override fun convertToDatabaseValue(entityProperty: TicketInfo?): String? {
        return try {
            gson.toJson(entityProperty, TicketInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
