/*
 * Gson deserializer that turns a JSON value into RiesField. A primitive becomes a one-item list,
 * and an array becomes a list of its primitive elements.
 */
package com.mirarel.data

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

class RiesFieldDeserializer : JsonDeserializer<RiesField> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RiesField? {
        (json as? JsonPrimitive)?.toField()?.let { return it }

        // Reached when json is not a primitive. An array is converted here, while a JSON object or
        // JsonNull gives null.
        return (json as? JsonArray)?.toField()
    }

    private fun JsonArray.toField(): RiesField {
        val mutableList = mutableListOf<String>()
        // Elements that are not primitives are skipped, so ["a", 1, {}] gives ["a", "1"]. An empty
        // array gives an empty list.
        forEach {
            ((it as? JsonPrimitive)?.asJsonPrimitive?.asString)?.let(mutableList::add)
        }
        return RiesField(mutableList)
    }

    private fun JsonPrimitive.toField(): RiesField? {
        val value =
            (this as? JsonPrimitive)?.asJsonPrimitive?.asString ?: return null
        return RiesField(listOf(value))
    }
}
