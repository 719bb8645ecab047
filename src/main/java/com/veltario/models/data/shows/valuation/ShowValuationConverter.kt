/*
 * Lets ObjectBox store a ShowValuation as a JSON string through Gson, turning any exception in
 * either direction into null.
 */
package com.veltario.models.data.shows.valuation

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.objectbox.converter.PropertyConverter

class ShowValuationConverter : PropertyConverter<ShowValuation?, String?> {
    /**
     * One Gson instance per converter, shared by both conversions.
     */
    val gson: Gson = GsonBuilder().create()

    override fun convertToDatabaseValue(entityProperty: ShowValuation?): String? {
        return try {
            gson.toJson(entityProperty, ShowValuation::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override fun convertToEntityProperty(databaseValue: String?): ShowValuation? {
        return try {
            // A null databaseValue makes fromJson return null.
            gson.fromJson(databaseValue, ShowValuation::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
