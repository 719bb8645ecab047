package com.core.models.converters

import com.core.models.data.shows.EventEntity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class ShowsBuyEventConverter : PropertyConverter<List<EventEntity>?, String?> {
    private val gson: Gson = GsonBuilder().create()

    /**
     * There is no catch here, so malformed stored JSON throws during the entity load. A null
     * column, or the text "null", loads as an empty list.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<EventEntity> =
        gson.fromJson(databaseValue, object : TypeToken<List<EventEntity>>() {}.type) ?: emptyList()

    /**
     * A null list is written as the text "null".
     */
    override fun convertToDatabaseValue(entityProperty: List<EventEntity>?): String = gson.toJson(entityProperty)
}
