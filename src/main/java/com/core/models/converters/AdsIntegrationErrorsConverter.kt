/*
 * Stores a list of AdsIntegrationErrorEntity as one JSON string column using Gson and reads it
 * back. A failed write gives a null column, and a failed read gives an empty list.
 */
package com.core.models.converters

import com.core.models.data.ads.AdsIntegrationErrorEntity
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.objectbox.converter.PropertyConverter

class AdsIntegrationErrorsConverter : PropertyConverter<List<AdsIntegrationErrorEntity>, String> {
    private val gson = GsonBuilder().create()

    override fun convertToDatabaseValue(entityProperty: List<AdsIntegrationErrorEntity>?): String? {
        return try {
            gson.toJson(entityProperty)
        } catch (e: Exception) {
            null
        }
    }

    override fun convertToEntityProperty(databaseValue: String?): List<AdsIntegrationErrorEntity> {
        return try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // AdsIntegrationErrorEntity items instead of generic maps.
            val collectionType = object : TypeToken<List<AdsIntegrationErrorEntity>>() {}.type
            gson.fromJson(databaseValue, collectionType)
        } catch (e: Exception) {
            emptyList()
        }
    }

}
