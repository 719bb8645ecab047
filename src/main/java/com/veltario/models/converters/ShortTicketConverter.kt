/*
 * Converts a ShortTicket to and from JSON for an ObjectBox string column, creating a new Gson on
 * each call.
 */
package com.veltario.models.converters

import com.veltario.models.data.ticket.ShortTicket
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class ShortTicketConverter : PropertyConverter<ShortTicket?, String> {

    override fun convertToEntityProperty(
        databaseValue: String?
    ): ShortTicket? = try {
        // Any parse error returns null, so a damaged stored value reads as no ticket.
        Gson().fromJson(databaseValue, object : TypeToken<ShortTicket>() {}.type)
    } catch (ex: Exception) {
        null
    }

    override fun convertToDatabaseValue(
        entityProperty: ShortTicket?
    ): String? = entityProperty?.let(Gson()::toJson)

}
