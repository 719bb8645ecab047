/*
 * Stores an AuditTicket as Gson JSON text in an ObjectBox column and parses it back. Any Gson
 * exception is caught in either direction and the result becomes null.
 */
package com.core.models.converters

import com.core.models.data.ticket.ries.audit.AuditTicket
import com.google.gson.GsonBuilder

import io.objectbox.converter.PropertyConverter

class AuditTicketConverter : PropertyConverter<AuditTicket, String> {

    private val gson = GsonBuilder().create()

    /**
     * Passing the class gives Gson the declared type to serialize by, even when the property is
     * null.
     */
    override fun convertToDatabaseValue(entityProperty: AuditTicket?): String? {
        return try {
            gson.toJson(entityProperty, AuditTicket::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override fun convertToEntityProperty(databaseValue: String?): AuditTicket? {
        return try {
            gson.fromJson(databaseValue, AuditTicket::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
