package com.core.models.converters

import com.veltario.glide.VeltarioImage
import io.objectbox.converter.PropertyConverter

/**
 * Конвертер фотографий объекта (для базы данных)
 */
class EstatePhotosConverter : PropertyConverter<List<VeltarioImage>, String> {

    /** Получение пути к изображениям на основе списка изображений */
    override fun convertToDatabaseValue(entityProperty: List<VeltarioImage>?): String =
        entityProperty?.map {
            // Only each image's W640H480 form is stored, so other sizes are lost. A null list is
            // stored as an empty string.
            it.forSize(VeltarioImage.Size.W640H480)
        }.orEmpty().joinToString(",")

    /** Получение списка изображений на основе пути к изображениями */
    override fun convertToEntityProperty(databaseValue: String?): List<VeltarioImage> =
        if (databaseValue.isNullOrBlank())
            listOf()
        else
            databaseValue.split(",").map {
                // Splitting on "," relies on no stored entry containing a comma.
                VeltarioImage.createFrom(it)
            }
}
