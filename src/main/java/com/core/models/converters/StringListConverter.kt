/*
 * Joins a string list into one comma-separated column and splits it back, so ["a","b"] is stored
 * as "a,b".
 */
package com.core.models.converters

import io.objectbox.converter.PropertyConverter

class StringListConverter : PropertyConverter<List<String>?, String?> {

    override fun convertToEntityProperty(databaseValue: String?): List<String> {
        return when {
            // Null and blank columns load as an empty list. This includes the "" written for a
            // null or empty list.
            databaseValue.isNullOrBlank() -> emptyList()
            else -> databaseValue.split(",")
        }
    }

    override fun convertToDatabaseValue(entityProperty: List<String>?): String {
        val list = entityProperty ?: emptyList()
        return list.joinToString(",") // [] -> ""
    }
}
