package com.core.models.converters

import io.objectbox.converter.PropertyConverter
import java.util.Date

/**
 * Конвертер формата даты (для Objectbox)
 */
class DateConverter : PropertyConverter<Date, Long?> {

    /** Конвертация внутреннего объекта в формат базы данных */
    override fun convertToDatabaseValue(entityProperty: Date?): Long? =
        entityProperty?.time

    /** Конвертация базы данных во внутренний объект */
    override fun convertToEntityProperty(databaseValue: Long?): Date? =
        databaseValue?.let {
            // The column holds milliseconds since the epoch, so Date(it) restores the same
            // instant.
            Date(it)
        }
}
