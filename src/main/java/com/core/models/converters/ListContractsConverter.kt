/*
 * Serializes Contract lists to JSON text with a new Gson per call and parses them back, mapping a
 * null or empty column to an empty list.
 */
package com.core.models.converters

import com.core.models.data.ticket.ries.Contract
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

class ListContractsConverter : PropertyConverter<@JvmSuppressWildcards List<Contract>, String> {

    override fun convertToEntityProperty(databaseValue: String?): List<Contract> {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return listOf()
        } else {
            return Gson().fromJson<List<Contract>>(databaseValue, object : TypeToken<List<Contract>>() {}.type)
        }
    }

    override fun convertToDatabaseValue(entityProperty: List<Contract>?): String {
        // Null is stored as an empty string and therefore reloads as an empty list.
        return if (entityProperty == null) "" else Gson().toJson(entityProperty)
    }
}
