package com.core.models.converters

import com.core.models.space.data.newcomplex.GeneralPlan
import com.core.stuffs.string.empty
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/** Конвертер списка с данными о генеральных планах для базы данных */
class GeneralPlanListConverter : PropertyConverter<List<GeneralPlan>, String?> {
    /** Конвертация внутреннего объекта в формат базы данных */
    override fun convertToDatabaseValue(entityProperty: List<GeneralPlan>?): String =
        entityProperty?.let {
            // A null list is written as "", which the reader maps back to an empty list, so null
            // does not survive a round trip.
            Gson().toJson(entityProperty)
        } ?: String.empty()

    /** Конвертация базы данных во внутренний объект */
    override fun convertToEntityProperty(databaseValue: String?): List<GeneralPlan> =
        if (databaseValue.isNullOrEmpty())
            listOf()
        else
            Gson().fromJson(
                databaseValue,
                object : TypeToken<List<GeneralPlan>>() {}.type
            )
}
