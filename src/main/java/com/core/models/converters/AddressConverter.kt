/*
 * ObjectBox property converter that stores an Address as a JSON string using Gson and reads it
 * back. Both directions return null instead of throwing when Gson fails.
 */
package com.core.models.converters

import com.core.models.space.data.address.Address
import com.google.gson.GsonBuilder

import io.objectbox.converter.PropertyConverter

class AddressConverter : PropertyConverter<Address, String> {

    private val gson = GsonBuilder().create()

    /**
     * A null address still goes through toJson, which Gson writes as the text null rather than a
     * null column.
     */
    override fun convertToDatabaseValue(entityProperty: Address?): String? {
        return try {
            gson.toJson(entityProperty, Address::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override fun convertToEntityProperty(databaseValue: String?): Address? {
        return try {
            gson.fromJson(databaseValue, Address::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
