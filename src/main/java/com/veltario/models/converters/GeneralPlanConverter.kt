/*
 * Maps a GeneralPlan to a JSON string column and back with Gson, creating a new Gson on each
 * conversion.
 */
package com.veltario.models.converters

import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlan
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class GeneralPlanConverter: PropertyConverter<GeneralPlan, String> {
    override fun convertToEntityProperty(databaseValue: String?): GeneralPlan? {
        return try {
            val gson = Gson()
            val type = object : TypeToken<GeneralPlan>() {}.type

            // A null column value makes fromJson return null; malformed text throws and is caught
            // below, which also gives null.
            gson.fromJson(databaseValue, type)
        } catch (e: Exception) {
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: GeneralPlan?): String? {
        return entityProperty?.let { Gson().toJson(it) }
    }
}
