/*
 * Decodes a JSON string primitive as UTF-8 URL-encoded text into a UrlEncodedString, returning
 * null for non-primitive JSON.
 */
package com.core.stuffs.network.deserializers

import com.core.stuffs.network.UrlEncodedString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type
import java.net.URLDecoder

class UrlEncodedStringDeserializer : JsonDeserializer<UrlEncodedString> {
    /**
     * A % not followed by two hex digits becomes %25 first, so "50%" decodes to "50%" instead of
     * making URLDecoder throw.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): UrlEncodedString? = (json as? JsonPrimitive)?.asString?.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25")?.let {
        UrlEncodedString(URLDecoder.decode(it, "UTF-8"))
    }
}
