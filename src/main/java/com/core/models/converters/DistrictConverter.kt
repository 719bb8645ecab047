package com.core.models.converters

import com.core.models.data.district.District
import com.google.gson.GsonBuilder
import io.objectbox.converter.PropertyConverter

/** Конвертер объекта округа (для базы данных)*/
class DistrictConverter : PropertyConverter<District?, String?> {

    // класс для работы с json-объектами
    val gson = GsonBuilder().create()

    /** Получение объекта округа на основе базы данных */
    override fun convertToEntityProperty(databaseValue: String?): District? {
        var district: District? = null
        try {
            // Malformed JSON is swallowed and gives null, as does a null column.
            district = gson.fromJson(databaseValue, District::class.java)
        } catch (e: Exception) {
            // что-то пошло не так
        }
        return district
    }

    /** Получение json-данных округа на основе объекта в блоке данных */
    override fun convertToDatabaseValue(entityProperty: District?): String? {
        var json: String? = null
        try {
            // Passing District::class.java serializes by that declared type. A null district
            // becomes the text "null", and a serialization error gives a null column.
            json = gson.toJson(entityProperty, District::class.java)
        } catch (e: Exception) {
            // что-то пошло не так
        }
        return json
    }
}
