/*
 * Turns a JSON object into a DataList. Entries whose key passes representsInt are deserialized as
 * the list's element type, in the object's entry order, and all other entries are dropped.
 */
package com.core.stuffs.network.deserializers

import com.core.stuffs.collections.toDataList
import com.core.stuffs.network.DataList
import com.core.stuffs.string.representsInt
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class DataListDeserializer : JsonDeserializer<DataList<*>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DataList<*> {
        // A wildcard resolves through its first upper bound, which must be parameterized. Any type
        // that is neither a wildcard nor parameterized throws IllegalStateException.
        val collectionEntry = when(typeOfT){
            is WildcardType -> typeOfT.upperBounds[0] as ParameterizedType
            is ParameterizedType -> typeOfT
            else -> throw IllegalStateException()
        }
        val collectionType = collectionEntry.actualTypeArguments[0]
        return json.asJsonObject.entrySet().filter { it.key.representsInt() }.map {
            context.deserialize<Any>(it.value, collectionType)
        }.toDataList()
    }
}
