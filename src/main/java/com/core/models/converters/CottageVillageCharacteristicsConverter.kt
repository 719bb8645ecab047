/*
 * Keeps a list of CottageVillageCharacteristic as a single JSON string column using Gson and
 * converts it back into typed elements. Any exception in either direction becomes null.
 */
package com.core.models.converters

import com.core.models.data.cottagevillage.characteristics.CottageVillageCharacteristic
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.objectbox.converter.PropertyConverter

class CottageVillageCharacteristicsConverter : PropertyConverter<List<CottageVillageCharacteristic>, String> {

    private val gson = GsonBuilder().create()

    override fun convertToDatabaseValue(entityProperty: List<CottageVillageCharacteristic>?): String? {
        return try {
            gson.toJson(entityProperty)
        } catch (e: Exception) {
            null
        }
    }

    override fun convertToEntityProperty(databaseValue: String?): List<CottageVillageCharacteristic>? {
        return try {
            // The anonymous TypeToken subclass carries the generic element type that erasure would
            // remove from a plain class literal, so each element is built as a
            // CottageVillageCharacteristic.
            gson.fromJson(
                databaseValue,
                object : TypeToken<List<CottageVillageCharacteristic>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
    }
}
