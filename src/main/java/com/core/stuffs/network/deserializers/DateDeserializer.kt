/*
 * Parses JSON strings of the form yyyy-MM-dd'T'HH:mm:ss'Z' into Dates read as UTC. Text that does
 * not match is logged and becomes null instead of failing deserialization.
 */
package com.core.stuffs.network.deserializers

import com.core.stuffs.locale.LocaleInteractor
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import timber.log.Timber
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class DateDeserializer : JsonDeserializer<Date> {

    @Throws(JsonParseException::class)
    override fun deserialize(element: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        val rawDateString: String = element.asString
        // A new formatter is made on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between calls.
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", LocaleInteractor.getLocale())
        formatter.timeZone = TimeZone.getTimeZone("UTC") // 'Z' contains zero UTC offset
        return try {
            formatter.parse(rawDateString)
        } catch (e: ParseException) {
            Timber.e(e)
            null
        }
    }
}
