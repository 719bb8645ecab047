/*
 * Stores an untyped list as Gson JSON text. A failed write gives a null column, and a failed read
 * gives a null list.
 */
package com.core.models.converters

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.objectbox.converter.PropertyConverter

class ContractMemberInfoConverter : PropertyConverter<List<Any>, String> {

    private val gson = GsonBuilder().create()

    override fun convertToDatabaseValue(entityProperty: List<Any>?): String? {
        return try {
            gson.toJson(entityProperty)
        } catch (e: Exception) {
            null
        }
    }

    override fun convertToEntityProperty(databaseValue: String?): List<Any>? {
        return try {
            // With List<Any> as the target, Gson builds its default objects for each element, such
            // as maps, strings and doubles, rather than any model class.
            gson.fromJson(
                databaseValue,
                object : TypeToken<List<Any>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
    }
}
