package com.core.models.converters

import com.core.models.space.data.objects.`object`.FullObjectResponsible
import com.google.gson.GsonBuilder
import io.objectbox.converter.PropertyConverter

/** Конвертер данных объекта ответственного за конкретный объект недвижимости */
class FullObjectResponsibleConverter : PropertyConverter<FullObjectResponsible?, String?> {

    // класс для работы с json-данными
    private val gson = GsonBuilder().create()

    /** Получение объекта данных для базы данных на основе полей данных */
    override fun convertToDatabaseValue(entityProperty: FullObjectResponsible?): String? =
        entityProperty?.let {
            // A null responsible stays a null column rather than the text "null". Unlike the read
            // side, serialization errors are not caught here.
            gson.toJson(entityProperty, FullObjectResponsible::class.java)
        }

    /** Получение данных полей для пользователя на основе данных из базы данных */
    override fun convertToEntityProperty(databaseValue: String?): FullObjectResponsible? {
        var responsible: FullObjectResponsible? = null
        try {
            // Malformed JSON is swallowed and reads as null.
            responsible = gson.fromJson(databaseValue, FullObjectResponsible::class.java)
        } catch (e: Exception) {
            // что-то пошло не так
        }
        return responsible
    }
}
