/*
 * Maps a nullable SellerShowsCount to and from JSON for ObjectBox. It checks for null on both
 * sides, so a missing value stays a null column and is never written as the text "null".
 */
package com.core.models.converters

import com.core.models.data.ticket.ries.SellerShowsCount
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.objectbox.converter.PropertyConverter

class SellerShowsCountConverter : PropertyConverter<SellerShowsCount?, String?> {

    // ساخت یک نمونه Gson
    private val gson: Gson = GsonBuilder().create()

    override fun convertToEntityProperty(databaseValue: String?): SellerShowsCount? {
        return try {
            // A null column never reaches Gson, and malformed JSON still falls to the catch and
            // yields null.
            if (databaseValue == null) null else {
                gson.fromJson(databaseValue, SellerShowsCount::class.java)
            }
        }catch (e:Exception){
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: SellerShowsCount?): String? {
        return try {
            if (entityProperty == null) null else {
                gson.toJson(entityProperty)
            }
        } catch (e:Exception) {
            null
        }
    }
}
