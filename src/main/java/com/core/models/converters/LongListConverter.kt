/*
 * Stores Long lists as comma-separated text, keeping null as null both ways.
 */
package com.core.models.converters

import io.objectbox.converter.PropertyConverter

class LongListConverter : PropertyConverter<List<Long>, String?> {

    override fun convertToDatabaseValue(entityProperty: List<Long>?): String? {
        return entityProperty?.joinToString(",")
    }

    override fun convertToEntityProperty(databaseValue: String?): List<Long>? {
        if (databaseValue == null) return null
        return try {
            databaseValue.split(",").map { it.toLong() }
        } catch (e: Exception) {
            // Any unparsable entry discards the whole list, e.g. "1,x,3" loads as an empty list.
            emptyList()
        }
    }

}
