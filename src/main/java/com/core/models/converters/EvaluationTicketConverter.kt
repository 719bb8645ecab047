package com.core.models.converters

import com.core.models.data.ticket.ries.evaluation.EvaluationTicket
import com.google.gson.GsonBuilder
import io.objectbox.converter.PropertyConverter

/** Конвертер заявки на оценку объекта для базы данных */
class EvaluationTicketConverter : PropertyConverter<EvaluationTicket?, String?> {

    // класс для конвертации объекта в формат json
    private val gson = GsonBuilder().create()

    /** Получение заявки на оценку объекта на основе данных из базы данных */
    override fun convertToEntityProperty(databaseValue: String?): EvaluationTicket? {
        var ticket: EvaluationTicket? = null
        try {
            // Malformed JSON is swallowed and gives null, as does a null column, so callers cannot
            // tell a bad value from a missing one.
            ticket = gson.fromJson(databaseValue, EvaluationTicket::class.java)
        } catch (e: Exception) {
            // что-то пошло не так
        }
        return ticket
    }
    /** Получение json-данных на основе объекта заявки на оценку объекта */
    override fun convertToDatabaseValue(entityProperty: EvaluationTicket?): String? {
        var json: String? = null
        try {
            // Serialized by the declared EvaluationTicket type. A null ticket becomes the text
            // "null", and a serialization error gives a null column.
            json = gson.toJson(entityProperty, EvaluationTicket::class.java)
        } catch (e: Exception) {
            // что-то пошло не так
        }
        return json
    }
}
