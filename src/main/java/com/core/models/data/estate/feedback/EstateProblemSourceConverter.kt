/*
 * Stores a source list in ObjectBox as comma-joined constant names and reads it back with valueOf.
 */
package com.core.models.data.estate.feedback

import io.objectbox.converter.PropertyConverter

class EstateProblemSourceConverter : PropertyConverter<List<EstateProblemSource>, String> {
    override fun convertToDatabaseValue(entityProperty: List<EstateProblemSource>?): String? {
        return entityProperty?.joinToString(",")
    }

    override fun convertToEntityProperty(databaseValue: String?): List<EstateProblemSource>? {
        return try {
            databaseValue?.split(",")?.map { EstateProblemSource.valueOf(it) }
        } catch (e: Exception) {
            // An empty list is stored as an empty string, whose single blank entry fails valueOf
            // and ends here.
            emptyList()
        }
    }
}
