/*
 * Gson-filled model for one condition: a key, a numeric operation code and a list of flexible
 * values. The setters are private, so only deserialization fills the fields. Because key and value
 * are lateinit, equals, hashCode and toString throw if the JSON left them unset.
 */
package com.veltario.models.data.`object`.create.fields.fieldsresponses.conditions

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.google.gson.annotations.SerializedName

class ConditionsResponse {
	@SerializedName("key")
	lateinit var key : String
		private set

	@SerializedName("operation")
	var operation : Long = 0
		private set

	@SerializedName("value")
	lateinit var value : List<FlexibleField<Conditions>>
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ConditionsResponse) return false
		return key == other.key && operation == other.operation && value == other.value
	}

	/**
	 * Combines the same three fields that equals compares, using the usual 31 multiplier, so equal
	 * responses hash alike.
	 */
	override fun hashCode() = (key.hashCode() * 31 + operation.hashCode()) * 31 + value.hashCode()

	override fun toString() = "ConditionsResponse(key=$key, operation=$operation, value=$value)"
}
