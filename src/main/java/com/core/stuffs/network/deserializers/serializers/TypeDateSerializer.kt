/*
 * Turns a Date into a Gson JSON string with the month name, the day, the year, a 12-hour time and
 * an AM/PM marker, using the convertBySDF extension.
 */
package com.core.stuffs.network.deserializers.serializers

import com.core.stuffs.date.convertBySDF
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.ParseException
import java.util.Date

class TypeDateSerializer : JsonSerializer<Date> {

    override fun serialize(
        src: Date,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement? {
        // Tries the zero-padded hour first, e.g. 09:05:00 PM. Only a ParseException leads to the
        // fallback, and other exceptions propagate.
        return try {
            JsonPrimitive(src.convertBySDF("MMM dd, yyyy hh:mm:ss a"))
        } catch (e: ParseException) {
            e.printStackTrace()
            try {
                // Fall back to the 12-hour pattern with AM/PM marker
                JsonPrimitive(src.convertBySDF("MMM dd, yyyy h:mm:ss a"))
            } catch (e: ParseException) {
                e.printStackTrace()
                // When both patterns fail, the serializer returns no element for this date.
                null
            }
        }
    }
}
