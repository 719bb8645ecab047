/*
 * Serializes a list of NewsAttachment to JSON and back with a shared Gson instance, adding no null
 * or error handling of its own.
 */
package com.core.models.converters

import com.core.models.data.news.NewsAttachment
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class NewsAttachmentConverter : PropertyConverter<List<NewsAttachment>, String> {

    private val gson: Gson = GsonBuilder().create()

    override fun convertToDatabaseValue(entityProperty: List<NewsAttachment>?): String {
        return gson.toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): List<NewsAttachment> {
        // Nothing catches parse errors here, so an exception from malformed JSON propagates to the
        // caller.
        return gson.fromJson(databaseValue, object : TypeToken<List<NewsAttachment>>() {}.type)
    }
}
