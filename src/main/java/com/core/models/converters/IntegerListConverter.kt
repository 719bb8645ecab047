package com.core.models.converters

import io.objectbox.converter.PropertyConverter

/** Конвертер списка целых чисел для базы данных */
class IntegerListConverter : PropertyConverter<MutableList<Int>, String?> {
    /** Конвертация внутреннего объекта в формат базы данных */
    override fun convertToDatabaseValue(entityProperty: MutableList<Int>?): String? =
        entityProperty?.joinToString(",")

    /** Конвертация базы данных во внутренний объект */
    override fun convertToEntityProperty(databaseValue: String?): MutableList<Int>? {
        return try {
            // Null text returns null early. A single bad number makes the whole result null, while
            // "", which is how an empty list is stored, gives an empty list.
            if (databaseValue == "") return mutableListOf()
            val split = databaseValue?.split(",") ?: return null
            split.map { it.toInt() }.toMutableList()
        } catch (e: Exception) {
            // что-то пошло не так
            null
        }
    }
}
