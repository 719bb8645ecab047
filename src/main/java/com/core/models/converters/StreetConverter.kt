/*
 * Stores a nullable Street in an ObjectBox string column as Gson JSON. Reading or writing returns
 * null in place of any exception.
 */
package com.core.models.converters

import com.core.models.data.street.Street
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.objectbox.converter.PropertyConverter

class StreetConverter : PropertyConverter<Street?, String?> {

    // ساخت یک نمونه Gson
    val gson: Gson = GsonBuilder().create()
    /**
     * A null column or the text "null" parses to null, and malformed JSON is caught as null.
     */
    override fun convertToEntityProperty(databaseValue: String?):Street? {
        return try {
            gson.fromJson(databaseValue, Street::class.java)
        }catch (e:Exception){
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: Street?): String? {
        return try {
            gson.toJson(entityProperty, Street::class.java)
        } catch (e:Exception) {
            null
        }
    }
}
