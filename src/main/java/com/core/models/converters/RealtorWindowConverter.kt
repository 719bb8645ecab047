/*
 * Keeps a nullable RealtorWindow in an ObjectBox string column as Gson JSON. Any exception in
 * either direction becomes null.
 */
package com.core.models.converters

import com.core.models.data.estate.RealtorWindow
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class RealtorWindowConverter : PropertyConverter<RealtorWindow?, String> {
    private val gson: Gson = GsonBuilder().create()

    override fun convertToEntityProperty(databaseValue: String?): RealtorWindow? {
        return try {
            // A null column or the stored text "null" comes back as null, and malformed JSON is
            // caught below as null.
            gson.fromJson(databaseValue, object : TypeToken<RealtorWindow>() {}.type)
        } catch (e:Exception) {
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: RealtorWindow?) = try {
        gson.toJson(entityProperty)
    } catch (e:Exception) {
        null
    }
}
