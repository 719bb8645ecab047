/*
 * Serializes a questionnaire's list of untyped fields to JSON with a new Gson per call and parses
 * it back as a List<Any>. A null or empty column reads as an empty list.
 */
package com.core.models.converters

import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

/**
 * Конвертер для работы с полем QuestionnaireFieldsList анкеты.
 */
class QuestionnaireFieldsListConverter : PropertyConverter<List<Any>, String> {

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
        // Only a null list becomes an empty string; an empty list is written as "[]".
        return if (entityProperty == null) {
            ""
        } else {
            Gson().toJson(entityProperty)
        }
    }

}
