/*
 * Stores an Address in an ObjectBox property as a Gson JSON string and parses it back when the
 * entity loads.
 */
package com.veltario.models.converters

import com.core.models.space.data.address.Address
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class AddressConverter: PropertyConverter<Address, String> {
    override fun convertToEntityProperty(databaseValue: String?): Address? {
        return try {
            val gson = Gson()
            val type = object : TypeToken<Address>() {}.type

            gson.fromJson(databaseValue, type)
        } catch (e: Exception) {
            // Malformed JSON gives null instead of failing the entity load.
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: Address?): String? {
        return entityProperty?.let { Gson().toJson(it) }
    }
}
