/*
 * Wraps any JSON element in an anonymous FlexibleField whose value is built by reflection. The
 * target type's first type argument, found through wildcard upper bounds, is reduced to a Class.
 * That class's single-JsonElement constructor is then called with the raw JSON. A null input, a
 * type without a usable argument, a failing constructor, or a result that is not a RawValue gives
 * null instead of an exception. Only null input and constructor failures are logged.
 */
package com.core.stuffs.network.deserializers

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import timber.log.Timber
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class FlexibleFieldDeserializer : JsonDeserializer<FlexibleField<FlexibleField.RawValue>> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): FlexibleField<FlexibleField.RawValue>? {
        if (json == null || typeOfT == null) {
            Timber.e("Failed to deserialize FlexibleField: json or type is null")
            return null
        }
        val clazz: Class<*>? = typeOfT.extractActualTypeArg()?.toClass()
        return object : FlexibleField<FlexibleField.RawValue> {
            private val valueClass: Class<*>? = clazz
            private val element: JsonElement = json

            // This is computed once, when the wrapper is created, so the constructor runs during
            // deserialization and not on first read.
            override val value: FlexibleField.RawValue? = try {
                clazz?.getConstructor(JsonElement::class.java)?.newInstance(json).let {
                    if (it is FlexibleField.RawValue) it else null
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to deserialize FlexibleField")
                null
            }

            override fun toString(): String = "${valueClass?.simpleName}(json=$element)"
        }
    }

    private fun Type.extractActualTypeArg(): Type? = when (this) {
        is ParameterizedType -> actualTypeArguments.firstOrNull()
        is WildcardType -> upperBounds.firstOrNull()?.extractActualTypeArg()
        else -> null
    }

    private fun Type.toClass(): Class<*>? = when (this) {
        is Class<*> -> this
        is ParameterizedType -> rawType as? Class<*>
        else -> null
    }
}
