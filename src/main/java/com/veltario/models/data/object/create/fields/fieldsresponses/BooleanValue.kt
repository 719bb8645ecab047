/*
 * Reads a raw JSON condition value as a boolean stored as a Long, so flags can sit in the same
 * numeric lists as other condition values.
 */
package com.veltario.models.data.`object`.create.fields.fieldsresponses.conditions

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

interface BooleanValue : FlexibleField.RawValue {
	val json: JsonElement

	fun isBoolean() = runCatching { listOf("true", "false").contains((json as? JsonPrimitive)?.asString) }.getOrDefault(false)
	/**
	 * Returns 1 only for the exact string "true"; "false", non-primitive elements and any other
	 * text all give 0.
	 */
	fun getAsBoolean(): Long = if ((json as? JsonPrimitive)?.asString == "true") 1 else 0
}
