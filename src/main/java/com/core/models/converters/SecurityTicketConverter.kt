/*
 * Turns a SecurityTicket into a JSON string for its ObjectBox column and parses it back with Gson.
 * Whenever Gson throws, it returns null.
 */
package com.core.models.converters

import com.core.models.data.ticket.ries.security.SecurityTicket
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.objectbox.converter.PropertyConverter

class SecurityTicketConverter : PropertyConverter<SecurityTicket, String> {
    private val gson: Gson = GsonBuilder().create()

    override fun convertToEntityProperty(databaseValue: String?): SecurityTicket? {
        return try {
            gson.fromJson(databaseValue, SecurityTicket::class.java)
        } catch (e:Exception) {
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: SecurityTicket?) = try {
        // Passing the class makes Gson serialize by the declared SecurityTicket type rather than
        // the object's runtime class.
        gson.toJson(entityProperty, SecurityTicket::class.java)
    } catch (e:Exception) {
        null
    }
}
