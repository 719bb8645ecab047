package com.core.models.converters

import com.core.models.data.estate.GarageSize
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

/** Конвертер данных о размерах гаража для базы данных */
class GarageSizeConverter : PropertyConverter<GarageSize?, String?> {
    /** Получение объекта размеров гаража на основе данных из базы данных */
    override fun convertToEntityProperty(databaseValue: String?): GarageSize =
        if (databaseValue.isNullOrEmpty())
            /**
             * A null property is written as "" and read back here as a default GarageSize, so null
             * does not survive a round trip.
             */
            GarageSize()
        else
            Gson().fromJson(
                databaseValue,
                object : TypeToken<GarageSize>() {}.type
            )

    /** Получение json-данных на основе объекта размеров гаража */
    override fun convertToDatabaseValue(entityProperty: GarageSize?): String =
        if (entityProperty == null)
            ""
        else
            Gson().toJson(entityProperty)
}
