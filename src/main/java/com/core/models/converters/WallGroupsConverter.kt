/*
 * Converts a nullable WallGroup list to a JSON array string for ObjectBox and back with Gson.
 * Exceptions in either direction become null.
 */
package com.core.models.converters

import com.core.models.data.wall.WallGroup
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class WallGroupsConverter : PropertyConverter<List<WallGroup>?, String?> {
    private val gson: Gson = GsonBuilder().create()

    override fun convertToEntityProperty(databaseValue: String?): List<WallGroup>? {
        return try {
            gson.fromJson(databaseValue, object : TypeToken<List<WallGroup>>() {}.type)
        }catch (e:Exception){
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: List<WallGroup>?): String? {
        return try {
            // A null list is handed to Gson, which writes the text "null", and reading that text
            // gives back null.
            gson.toJson(entityProperty)
        }catch (e:Exception){
            null
        }
    }
}
