/*
 * Stores a nullable Wall in an ObjectBox string column as Gson JSON. Reading or writing returns
 * null whenever Gson throws.
 */
package com.core.models.converters

import com.core.models.data.wall.Wall
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.objectbox.converter.PropertyConverter

class WallConverter : PropertyConverter<Wall?, String?> {

    // ساخت یک نمونه Gson
    val gson: Gson = GsonBuilder().create()
    override fun convertToEntityProperty(databaseValue: String?): Wall? {
        return try {
            // A null column or the text "null" reads as null, and bad JSON is caught as null too.
            gson.fromJson(databaseValue, Wall::class.java)
        }catch (e:Exception){
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: Wall?): String? {
        return try {
            gson.toJson(entityProperty, Wall::class.java)
        } catch (e:Exception) {
            null
        }
    }
}
