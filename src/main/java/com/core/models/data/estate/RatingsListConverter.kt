/*
 * Stores a list in an ObjectBox string column by writing it as Gson JSON and parsing it back into
 * a list on read.
 */
package com.core.models.data.estate

import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

class RatingsListConverter : PropertyConverter<List<Any>, String> {
    override fun convertToDatabaseValue(entityProperty: List<Any>?): String {
        // Null becomes an empty string, which the reader maps back to an empty list, so null is
        // not preserved.
        return if(entityProperty == null) "" else Gson().toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): List<Any> {
        return if(databaseValue.isNullOrEmpty()) {
            emptyList<Any>()
        } else {
            Gson().fromJson<List<Any>>(databaseValue, object: TypeToken<List<Any>>() {}.type)
        } as List<Any>
    }
}
