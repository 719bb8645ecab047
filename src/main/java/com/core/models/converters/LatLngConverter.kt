package com.core.models.converters

import com.core.models.data.coordinates.LatLng
import io.objectbox.converter.PropertyConverter

/** Конвертер геоданных на основе объектов типа LatLng */
class LatLngConverter : PropertyConverter<LatLng?, String?> {
    /** Конвертация внутреннего объекта в формат базы данных */
    override fun convertToDatabaseValue(entityProperty: LatLng?): String? =
        entityProperty?.toString()

    /** Конвертация базы данных во внутренний объект */
    override fun convertToEntityProperty(databaseValue: String?): LatLng? =
        LatLng.parse(databaseValue)
}
