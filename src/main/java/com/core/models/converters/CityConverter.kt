/*
 * Converts a City to JSON text and back with a public Gson instance. Neither direction catches
 * Gson exceptions.
 */
package com.core.models.converters

import com.core.models.data.city.City
import com.google.gson.GsonBuilder

import io.objectbox.converter.PropertyConverter

class CityConverter : PropertyConverter<City, String> {

    val gson = GsonBuilder().create()

    /**
     * Serializes by the declared City type.
     */
    override fun convertToDatabaseValue(entityProperty: City?): String {
        return gson.toJson(entityProperty, City::class.java)
    }

    override fun convertToEntityProperty(databaseValue: String?): City {
        return gson.fromJson(databaseValue, City::class.java)
    }
}
