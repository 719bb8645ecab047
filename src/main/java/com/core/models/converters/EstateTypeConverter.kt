package com.core.models.converters

import com.core.models.mnemonics.estate.EstateType
import com.google.gson.GsonBuilder
import io.objectbox.converter.PropertyConverter

/** Конвертер данных типа объекта для базы данных */
class EstateTypeConverter : PropertyConverter<EstateType?, String> {
    // класс для работы с json-данными
    val gson = GsonBuilder().create()
    /** Получение json-данных на основе типа объекта из внутреннего поля */
    override fun convertToDatabaseValue(entityProperty: EstateType?): String =
        gson.toJson(entityProperty, EstateType::class.java)

    /** Получение типа объекта на основании json-данных в базе данных */
    override fun convertToEntityProperty(databaseValue: String?): EstateType =
        gson.fromJson(databaseValue, EstateType::class.java)
}
