package com.core.models.converters

import com.core.models.data.deadline.Deadline
import io.objectbox.converter.PropertyConverter

/** Конвертер данных о квартальных сроках сдачи дома для базы данных*/
class DeadlinesConverter : PropertyConverter<List<Deadline>, String> {

    /** Конвертация внутреннего объекта в формат базы данных */
    override fun convertToDatabaseValue(entityProperty: List<Deadline>): String =
        entityProperty.joinToString(separator = ";") {
            "${it.year}:${it.quarters.joinToString(separator = ",")}"
        }

    /** Конвертация базы данных во внутренний объект */
    override fun convertToEntityProperty(databaseValue: String): List<Deadline> =
        try {
            // Stored as "year:quarters" entries joined by ";", with quarters joined by ",";
            // quarters 1 and 2 give "<year>:1,2". Any malformed entry empties the whole result,
            // and so does "", which is how an empty list is stored.
            databaseValue.split(";").map {
                val yearWithQuarters = it.split(":")
                val year = yearWithQuarters[0].toInt()
                // A deadline with no quarters is written as "year:", whose empty piece is
                // skipped.
                val quarters = yearWithQuarters[1].split(",").filter { it.isNotEmpty() }.map {
                    it.toInt()
                }
                Deadline(
                    year = year,
                    quarters = quarters
                )
            }.toList()
        } catch (e: Exception) {
            // что-то пошло не так
            listOf<Deadline>()
        }
}
