/*
 * Stores a List<Any> as JSON with a shared Gson. An error while writing leaves the column null,
 * while an error while reading gives an empty list.
 */
package com.core.models.converters

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class PhotosAdvertConverter : PropertyConverter<List<Any>, String> {

    private val gson: Gson = GsonBuilder().create()

    override fun convertToDatabaseValue(entityProperty: List<Any>?): String? {
        return try {
            gson.toJson(entityProperty)
        } catch (e: Exception) {
            null
        }
    }

    override fun convertToEntityProperty(databaseValue: String?): List<Any> {
        return try {
            // A null column reaches Gson without an exception, and Gson returns null for it; only
            // malformed text falls back to listOf().
            gson.fromJson(databaseValue, object : TypeToken<List<Any>>() {}.type)
        } catch (e: Exception) {
            listOf()
        }
    }
}
