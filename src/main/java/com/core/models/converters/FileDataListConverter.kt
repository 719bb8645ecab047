package com.core.models.converters

import com.core.models.data.chat.echat.FileDataEntity
import com.google.gson.GsonBuilder
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

/** Конвертер списка файлов для базы данных */
class FileDataListConverter : PropertyConverter<List<FileDataEntity>, String?> {

    // класс для работы с json-данными
    private val gson = GsonBuilder().create()

    /** Получение списка файлов на основе json-данных */
    override fun convertToEntityProperty(databaseValue: String?): List<FileDataEntity> =
        if (databaseValue.isNullOrBlank())
            /**
             * Null or blank text short-circuits to an empty list. Anything else goes to Gson
             * unguarded, so malformed JSON throws out of the converter instead of being swallowed.
             */
            listOf()
        else
            gson.fromJson(
                databaseValue,
                object : TypeToken<List<FileDataEntity>>() {}.type
            )

    /** Получение json-данных на основе списка файлов */
    override fun convertToDatabaseValue(entityProperty: List<FileDataEntity>?): String =
        gson.toJson(entityProperty)
}
