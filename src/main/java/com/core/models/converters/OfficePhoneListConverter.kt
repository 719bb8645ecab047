/*
 * Stores a list of untyped values as JSON with one GsonBuilder-made Gson and parses it back to a
 * List<Any>. Any exception in either direction is caught and returned as null.
 */
package com.core.models.converters

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class OfficePhoneListConverter : PropertyConverter<List<Any>, String> {

    private val gson = GsonBuilder().create()

    override fun convertToDatabaseValue(entityProperty: List<Any>?): String? {
        return try {
            gson.toJson(entityProperty)
        } catch (e: Exception) {
            null
        }
    }

    override fun convertToEntityProperty(databaseValue: String?): List<Any>? {
        return try {
            // The parsed elements are Gson's generic forms, such as maps for JSON objects.
            gson.fromJson(databaseValue, object : TypeToken<List<Any>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }
}
