package com.core.stuffs.network.deserializers

import com.core.stuffs.date.convertBySDF
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.ParseException
import java.util.Date

class TypeDateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(element: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        val rawValue = element.asString
        return try {
            // A 12-hour time with AM/PM is tried first, then one without a marker; when neither
            // parses the result is null.
            rawValue.convertBySDF("MMM dd, yyyy h:mm:ss a")
        } catch (e: ParseException) {
            e.printStackTrace()
            try {
                rawValue.convertBySDF("MMM dd, yyyy hh:mm:ss")
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
        }
    }
}
