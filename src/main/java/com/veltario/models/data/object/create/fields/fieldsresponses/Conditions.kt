/*
 * Wraps one JSON element of a condition value so callers can test it with both the long checks of
 * FlexibleField.LongValue and the boolean checks of BooleanValue.
 */
package com.veltario.models.data.`object`.create.fields.fieldsresponses.conditions

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.google.gson.JsonElement

data class Conditions(
	override val json: JsonElement
) : FlexibleField.LongValue, BooleanValue
