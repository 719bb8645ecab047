/*
 * Lets ObjectBox store an untyped list as a JSON string column and read it back.
 */
package com.core.models.data.estate

import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

class LiquidityListConverter : PropertyConverter<List<Any>, String> {
	/**
	 * A null list is written as an empty string, so it reads back as an empty list rather than
	 * null, while an empty list is written as [] and survives.
	 */
	override fun convertToDatabaseValue(entityProperty: List<Any>?) =
			if (entityProperty == null) "" else Gson().toJson(entityProperty)

	/**
	 * Gson builds untyped elements, so a stored number such as 3 reads back as the Double 3.0.
	 */
	override fun convertToEntityProperty(databaseValue: String?): List<Any> =
			if (databaseValue.isNullOrEmpty()) emptyList() else Gson().fromJson(databaseValue, object : TypeToken<List<Any>>() {}.type)
}
