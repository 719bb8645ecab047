/*
 * Stores a list of bank rate parameters in an ObjectBox string column as Gson JSON and reads it
 * back, returning fallbacks instead of throwing in either direction.
 */
package com.core.models.converters

import com.core.models.data.mortgage.bankwithprogram.InterestRatesParams
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * Конвертер данных о ставках банка
 */
class InterestRateConverter : PropertyConverter<List<InterestRatesParams>, String?> {

    private val gson = GsonBuilder().create()

    override fun convertToDatabaseValue(entityProperty: List<InterestRatesParams>?): String? {
        return try {
            return gson.toJson(entityProperty)
        } catch (e: Exception) {
            // A serialization failure leaves the column null.
            null
        }
    }

    override fun convertToEntityProperty(databaseValue: String?): List<InterestRatesParams> {
        return try {
            // Gson gives null for null or empty text, so such values read back as an empty list,
            // never null.
            return gson.fromJson(
                databaseValue,
                object : TypeToken<List<InterestRatesParams>>() {}.type
            ) ?: listOf()
        } catch (e: Exception) {
            listOf()
        }
    }
}
