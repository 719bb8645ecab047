/*
 * Internal ObjectBox converter that keeps ChatSettings as JSON text, building a fresh Gson
 * instance on every call.
 */
package com.core.models.converters

import com.core.models.data.chat.echat.ChatSettings
import com.google.gson.Gson

import io.objectbox.converter.PropertyConverter

import network.types.TypeToken

internal class ChatSettingsConverter : PropertyConverter<ChatSettings, String> {
    /**
     * Unparseable text, or any other exception while parsing, is caught and read back as null
     * settings.
     */
    override fun convertToEntityProperty(databaseValue: String?): ChatSettings? {
        return try {
            Gson().fromJson(
                databaseValue,
                object : TypeToken<ChatSettings>() {}.type
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Writing has no try/catch, so a Gson exception here reaches the caller. Null settings store a
     * null column.
     */
    override fun convertToDatabaseValue(entityProperty: ChatSettings?): String? {
        return if (entityProperty == null) null else Gson().toJson(entityProperty)
    }
}
