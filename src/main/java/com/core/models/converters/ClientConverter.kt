/*
 * Stores a Client as Gson JSON text in ObjectBox and maps null to null on both sides. Any parse or
 * serialization exception propagates to the caller.
 */
package com.core.models.converters

import com.core.models.data.ticket.ries.client.Client
import com.google.gson.GsonBuilder

import io.objectbox.converter.PropertyConverter

class ClientConverter : PropertyConverter<Client, String> {
    private val gson = GsonBuilder().create()

    override fun convertToEntityProperty(databaseValue: String?): Client? {
        // A null column returns early, so Gson is never called with null input.
        return if (databaseValue == null) {
            null
        } else {
            gson.fromJson(databaseValue, Client::class.java)
        }
    }

    override fun convertToDatabaseValue(entityProperty: Client?): String? {
        return if (entityProperty != null) {
            gson.toJson(entityProperty, Client::class.java)
        } else {
            null
        }

    }
}
