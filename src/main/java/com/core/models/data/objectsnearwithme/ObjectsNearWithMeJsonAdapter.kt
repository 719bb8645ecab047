/*
 * Stores ObjectsNearWithMe in a JSON object under one objectsNearWithMe field, whose value is
 * always a string. For Enabled, writing and reading each use a new Gson, so coordinates and radius
 * are carried as JSON text inside that string.
 */
package com.core.models.data.objectsnearwithme

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class ObjectsNearWithMeJsonAdapter : TypeAdapter<ObjectsNearWithMe>() {

    override fun write(out: JsonWriter, value: ObjectsNearWithMe?) {
        out.beginObject()
        // Loading and null fall to the else branch and are written like Disabled, so after a round
        // trip they read back as Disabled.
        val objectsNearWithMeString: String = when (value) {
            is ObjectsNearWithMe.Enabled -> Gson().toJson(value)
            is ObjectsNearWithMe.Disabled -> STRING_DISABLED
            else -> STRING_DISABLED
        }
        out.name(FILTER_NAME).value(objectsNearWithMeString)
        out.endObject()
    }

    override fun read(`in`: JsonReader): ObjectsNearWithMe? {
        `in`.beginObject()
        var objectsNearWithMe: ObjectsNearWithMe? = null
        while (`in`.hasNext()) {
            when (`in`.nextName()) {
                FILTER_NAME -> {
                    val string = `in`.nextString()
                    // An empty string gives Disabled and any other string is parsed as Enabled; if
                    // the field never appears, null is returned.
                    val objectsNearWithMeParsed = when {
                        string.isEmpty() -> ObjectsNearWithMe.Disabled
                        string.isNotEmpty() -> Gson().fromJson(string, ObjectsNearWithMe.Enabled::class.java)
                        else -> null
                    }
                    objectsNearWithMe = objectsNearWithMeParsed
                }
            }
        }
        `in`.endObject()
        return objectsNearWithMe
    }

    private companion object {
        const val FILTER_NAME = "objectsNearWithMe"
        const val STRING_DISABLED = ""
    }
}
