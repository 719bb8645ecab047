/*
 * Writes a PhotographingTicketClient as a JSON string and reads it back, using a fresh Gson for
 * every call. Null passes through as null both ways. Other values go to Gson without checks, so a
 * parse error propagates to the caller.
 */
package com.core.models.converters

import com.core.models.data.ticket.ries.photographing.PhotographingTicketClient
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

/**
 * Конвертер для работы с полем клиента заявки на фотографа.
 */
class PhotographingTicketClientConverter : PropertyConverter<PhotographingTicketClient, String> {

    override fun convertToEntityProperty(databaseValue: String?): PhotographingTicketClient? {
        // Only null is special-cased here; an empty string is still handed to Gson.
        return if (databaseValue == null) {
            null
        } else {
            Gson().fromJson(
                databaseValue,
                object : TypeToken<PhotographingTicketClient>() {}.type
            )
        }
    }

    override fun convertToDatabaseValue(entityProperty: PhotographingTicketClient?): String? {
        return if (entityProperty == null) {
            null
        } else {
            Gson().toJson(entityProperty)
        }
    }

}
