/*
 * Stores a LayoutAdvert as JSON text using a Gson instance created once per converter.
 */
package com.core.models.converters

import com.core.models.data.layoutadvert.LayoutAdvert
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.objectbox.converter.PropertyConverter

class LayoutAdvertConverter : PropertyConverter<LayoutAdvert, String> {

    val gson: Gson = GsonBuilder()
        .create()

    override fun convertToDatabaseValue(entityProperty: LayoutAdvert?): String? {
        return try {
            gson.toJson(entityProperty, LayoutAdvert::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override fun convertToEntityProperty(databaseValue: String?): LayoutAdvert? {
        return try {
            // Malformed or incompatible JSON is caught below, so a bad stored value loads as a
            // null property instead of failing the entity read.
            gson.fromJson(databaseValue, LayoutAdvert::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
