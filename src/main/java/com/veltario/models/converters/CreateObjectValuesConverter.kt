/*
 * Stores a CreateObjectStateValue list as a JSON string and handles empty values in both
 * directions, so the entity never gets a null list.
 */
package com.veltario.models.converters

import com.core.stuffs.string.empty
import com.veltario.models.data.`object`.create.fields.entity.CreateObjectStateValue
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class CreateObjectValuesConverter: PropertyConverter<List<CreateObjectStateValue>, String> {

    override fun convertToEntityProperty(databaseValue: String?): List<CreateObjectStateValue> {
        // A null or empty column gives an empty list; other text is parsed without a catch, so
        // malformed JSON throws.
        return if (databaseValue.isNullOrEmpty()) {
            listOf()
        } else {
            val gson = Gson()
            val type = object : TypeToken<List<CreateObjectStateValue>>() {}.type

            gson.fromJson(databaseValue, type)
        }
    }

    override fun convertToDatabaseValue(entityProperty: List<CreateObjectStateValue>?): String {
        return if (entityProperty.isNullOrEmpty()) {
            // Both null and empty lists become an empty string, which reads back as an empty list.
            String.empty()
        } else {
            Gson().toJson(entityProperty)
        }
    }
}
