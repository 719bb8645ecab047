/*
 * Converts a BuyerShowsCount to and from JSON text with Gson for ObjectBox storage. Null passes
 * through as null in both directions, and any Gson exception also yields null.
 */
package com.core.models.converters

import com.core.models.data.ticket.ries.BuyerShowsCount
import com.google.gson.GsonBuilder

import io.objectbox.converter.PropertyConverter

class BuyerShowsCountConverter : PropertyConverter<BuyerShowsCount, String> {

    private val gson = GsonBuilder().create()

    override fun convertToDatabaseValue(entityProperty: BuyerShowsCount?): String? {
        return try {
            // The explicit null check stores a real null column rather than the JSON text null
            // that Gson would write for a null object.
            if (entityProperty != null) {
                gson.toJson(entityProperty)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun convertToEntityProperty(databaseValue: String?): BuyerShowsCount? {
        return try {
            if (databaseValue != null) {
                gson.fromJson(databaseValue, BuyerShowsCount::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
