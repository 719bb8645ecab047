/*
 * Stores a nullable WarningAd list in an ObjectBox column as a Gson JSON array. Any exception
 * while reading or writing yields null.
 */
package com.core.models.converters

import com.core.models.data.estate.WarningAd
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class WarningAdsListConverter : PropertyConverter<List<WarningAd>?, String?> {
    private val gson: Gson = GsonBuilder().create()

    override fun convertToEntityProperty(databaseValue: String?): List<WarningAd>? {
        return try {
            // The TypeToken carries the List<WarningAd> element type, so each array item is parsed
            // as a WarningAd rather than a generic map.
            gson.fromJson(databaseValue, object : TypeToken<List<WarningAd>>() {}.type)
        }catch (e:Exception){
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: List<WarningAd>?): String? {
        return try {
            gson.toJson(entityProperty)
        }catch (e:Exception){
            null
        }
    }
}
