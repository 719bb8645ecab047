/*
 * Deserializes a JSON object into a DataMap, converting each value to the type's first type
 * argument under its original key. JSON that is not an object yields an empty map rather than an
 * error.
 */
package com.core.stuffs.network.deserializers

import com.core.stuffs.network.DataMap
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class DataMapDeserializer : JsonDeserializer<DataMap<*>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DataMap<*> {
        val collectionType = (typeOfT as ParameterizedType).actualTypeArguments[0]
        val data = DataMap<Any>()
        with(json) {
            if (isJsonObject) {
                for ((key, value) in json.asJsonObject.entrySet()) {
                    data[key] = context.deserialize(value, collectionType)
                }
            }
        }
        return data
    }
}
