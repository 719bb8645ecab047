package com.core.models.converters

import com.core.models.space.data.newcomplex.DeadLinesByEntrances
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

/**
 * Конвертер дат сдачи новостройки для каждого из подьездов (для базы данных)
 */
class DeadLinesByEntrancesConverter : PropertyConverter<DeadLinesByEntrances, String> {

    /** Конвертация базы данных во внутренний объект */
    override fun convertToEntityProperty(databaseValue: String?): DeadLinesByEntrances? {
        var entrances: DeadLinesByEntrances? = null
        try {
            // Malformed JSON is swallowed and gives null, the same result as a null or empty
            // column.
            entrances = Gson().fromJson(databaseValue, object : TypeToken<DeadLinesByEntrances>() {}.type)
        } catch (e: Exception) {
            // что-то пошло не так
        }
        return entrances
    }

    /** Конвертация внутреннего объекта в формат базы данных */
    override fun convertToDatabaseValue(entityProperty: DeadLinesByEntrances?): String? =
        entityProperty?.let {
            // A null property stays a null column rather than the text "null"; serialization
            // errors are not caught.
            Gson().toJson(entityProperty)
        }
}
