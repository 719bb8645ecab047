package com.core.models.converters

import com.core.models.data.ticket.ries.interregional.InterregionalTicket
import com.google.gson.GsonBuilder
import io.objectbox.converter.PropertyConverter

/** Конвертер межрегиональной заявки для базы данных */
class InterregionalTicketConverter : PropertyConverter<InterregionalTicket?, String?> {

    // класс для работы с json-данными
    private val gson = GsonBuilder().create()

    /** Получение объекта заявки на основе данных из базы данных */
    override fun convertToEntityProperty(databaseValue: String?): InterregionalTicket? {
        var ticket: InterregionalTicket? = null
        try {
            // Malformed JSON is swallowed and gives null, as does a null column, so a bad value
            // and a missing one look the same.
            ticket = gson.fromJson(databaseValue, InterregionalTicket::class.java)
        } catch (e: Exception) {
            // что-то пошло не так
        }
        return ticket
    }
    /** Получение json-данных на основе объекта из внутреннего поля */
    override fun convertToDatabaseValue(entityProperty: InterregionalTicket?): String? {
        var json: String? = null
        try {
            // Serialized by the declared InterregionalTicket type. A null ticket becomes the text
            // "null", and a serialization error gives a null column.
            json = gson.toJson(entityProperty, InterregionalTicket::class.java)
        } catch (e: Exception) {
            // что-то пошло не так
        }
        return json
    }
}
