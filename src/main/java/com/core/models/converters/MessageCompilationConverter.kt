/*
 * Stores CompilationData as JSON text, with null written as null and any parse failure read back
 * as null.
 */
package com.core.models.converters

import com.core.models.data.chat.echat.ChatMessage.CompilationData
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

class MessageCompilationConverter : PropertyConverter<CompilationData?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): CompilationData? {
        return try {
            // Catching the exception keeps one malformed stored value from failing the whole
            // message load.
            Gson().fromJson(databaseValue, object : TypeToken<CompilationData>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: CompilationData?): String? {
        return if (entityProperty != null) Gson().toJson(entityProperty) else null
    }
}
