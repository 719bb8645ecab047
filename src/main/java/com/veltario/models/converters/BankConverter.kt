/*
 * Keeps a Bank in an ObjectBox string column as Gson JSON; both directions create a new Gson on
 * each call.
 */
package com.veltario.models.converters

import com.veltario.models.data.bank.Bank
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class BankConverter: PropertyConverter<Bank, String> {
    override fun convertToEntityProperty(databaseValue: String?): Bank? {
        return try {
            val gson = Gson()
            val type = object : TypeToken<Bank>() {}.type

            gson.fromJson(databaseValue, type)
        } catch (e: Exception) {
            // Any parse error, such as truncated JSON, returns null so the entity still loads.
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: Bank?): String? {
        return entityProperty?.let { Gson().toJson(it) }
    }
}
