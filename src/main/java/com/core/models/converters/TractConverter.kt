/*
 * Keeps a nullable Tract in an ObjectBox column as Gson JSON, and a Gson exception in either
 * direction gives null.
 */
package com.core.models.converters

import com.core.models.data.tract.Tract
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.objectbox.converter.PropertyConverter

class TractConverter : PropertyConverter<Tract?, String?> {

    // ساخت یک نمونه Gson
    val gson: Gson = GsonBuilder().create()
    override fun convertToEntityProperty(databaseValue: String?): Tract? {
        return try {
            gson.fromJson(databaseValue, Tract::class.java)
        } catch (e:Exception){
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: Tract?) = try {
        // Passing Tract::class.java makes Gson use the declared Tract type rather than the runtime
        // class.
        gson.toJson(entityProperty, Tract::class.java)
    } catch (e:Exception) {
        null
    }
}
