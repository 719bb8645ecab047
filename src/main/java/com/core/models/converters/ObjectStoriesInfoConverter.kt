/*
 * Keeps a single ObjectStoriesInfo as a JSON string, creating a new Gson for each conversion. Null
 * maps to null in both directions, so an absent value stays absent. An empty string is not
 * special-cased and goes straight to Gson.
 */
package com.core.models.converters

import com.core.models.data.estate.objectstories.ObjectStoriesInfo
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

class ObjectStoriesInfoConverter : PropertyConverter<ObjectStoriesInfo, String> {

    override fun convertToEntityProperty(databaseValue: String?): ObjectStoriesInfo? {
        return if (databaseValue == null) {
            null
        } else {
            Gson().fromJson(
                databaseValue,
                object : TypeToken<ObjectStoriesInfo>() {}.type
            )
        }
    }

    override fun convertToDatabaseValue(entityProperty: ObjectStoriesInfo?): String? {
        return if (entityProperty == null) {
            null
        } else {
            Gson().toJson(entityProperty)
        }
    }

}
