/*
 * Writes an untyped list to JSON text and reads it back with one shared Gson instance. Neither
 * call has null handling or exception catching around it.
 */
package com.core.models.converters

import com.google.gson.GsonBuilder

import io.objectbox.converter.PropertyConverter

import network.types.TypeToken

class CottageVillageQueueTypeConverter : PropertyConverter<List<Any>, String> {

    private val gson = GsonBuilder().create()

    /**
     * A null list is passed straight to Gson, which writes it as the text null.
     */
    override fun convertToDatabaseValue(entityProperty: List<Any>?): String {
        return gson.toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): List<Any> {
        return gson.fromJson(
            databaseValue,
            object : TypeToken<List<Any>>() {}.type
        )
    }
}
