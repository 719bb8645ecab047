/*
 * Deserializes a JSON array or object into an Android SparseArray whose values use the type's
 * first type argument. Array elements are keyed by position, so [x, y] maps 0 to x and 1 to y,
 * while object entries are keyed by their key parsed as an Int.
 */
package com.core.stuffs.network.deserializers

import android.util.SparseArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class SparseArrayDeserializer : JsonDeserializer<SparseArray<*>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SparseArray<*> {
        val collectionType = (typeOfT as ParameterizedType).actualTypeArguments[0]
        val data = SparseArray<Any?>()
        with(json) {
            if (isJsonArray) {
                json.asJsonArray.forEachIndexed { index, element ->
                    data.append(index, context.deserialize<Any?>(element, collectionType))
                }
            } else if (isJsonObject) {
                for ((key, value) in json.asJsonObject.entrySet()) {
                    // toInt throws NumberFormatException for a key like "a". Keys need not be
                    // ascending, because SparseArray.append falls back to put for them.
                    data.append(key.toInt(), context.deserialize<Any?>(value, collectionType))
                }
            } else {
                // fails for anything that is neither an array nor an object
                asJsonObject
            }
        }
        return data
    }
}
