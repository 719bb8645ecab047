package com.core.models.converters

import com.core.models.data.cottagevillage.schemas.CottageVillageSchemas
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * Конвертер для списка схем коттеджного поселка
 */
class CottageVillageSchemasConverter : PropertyConverter<List<CottageVillageSchemas>, String> {
    private val gson = GsonBuilder().create()

    /** Конвертация внутреннего объекта в формат базы данных */
    override fun convertToDatabaseValue(entityProperty: List<CottageVillageSchemas>?): String? {
        var json: String? = null
        try {
            // A null list is written as the text "null", not as a null column; a serialization
            // error leaves null.
            json = gson.toJson(entityProperty)
        } catch (e: Exception) {
            // что-то пошло не так
        }
        return json
    }

    /** Конвертация базы данных во внутренний объект */
    override fun convertToEntityProperty(databaseValue: String?): List<CottageVillageSchemas>? {
        var list: List<CottageVillageSchemas>? = null
        try {
            // The anonymous TypeToken keeps the element type so items come back as
            // CottageVillageSchemas. Malformed JSON is swallowed and gives null, as does a null
            // column.
            list = gson.fromJson(databaseValue, object : TypeToken<List<CottageVillageSchemas>>() {}.type)
        } catch (e: Exception) {
            // что-то пошло не так
        }
        return list
    }
}
