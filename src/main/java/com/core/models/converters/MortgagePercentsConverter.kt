/*
 * Saves a list of untyped values as Gson JSON text and parses it back into a List<Any>. A null or
 * empty column loads as an empty list.
 */
package com.core.models.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * Конвертер для работы с полем значений ипотечных процентов.
 */
class MortgagePercentsConverter : PropertyConverter<List<Any>, String> {

    override fun convertToEntityProperty(databaseValue: String?): List<Any> {
        return if (databaseValue.isNullOrEmpty()) {
            emptyList()
        } else {
            Gson().fromJson(
                databaseValue,
                object : TypeToken<List<Any>>() {}.type
            )
        }
    }

    override fun convertToDatabaseValue(entityProperty: List<Any>?): String {
        // Only a null list becomes an empty string; an empty list is written as "[]", which also
        // reads back as an empty list.
        return if (entityProperty == null) {
            ""
        } else {
            Gson().toJson(entityProperty)
        }
    }

}
