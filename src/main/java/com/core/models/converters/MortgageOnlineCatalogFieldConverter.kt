/*
 * Stores a list of MortgageOnlineCatalogField in an ObjectBox string column as Gson JSON and reads
 * it back. A null or empty list is written as an empty string. A null or empty column reads back
 * as an empty list, so the entity property is never null after loading.
 */
package com.core.models.converters

import com.core.models.data.mortgageonline.domain.catalogs.MortgageOnlineCatalogField
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

/**
 * Конвертер для работы с полем типа List<MortgageOnlineCatalogField>
 */
class MortgageOnlineCatalogFieldConverter : PropertyConverter<List<MortgageOnlineCatalogField>, String> {

    override fun convertToEntityProperty(databaseValue: String?): List<MortgageOnlineCatalogField> {
        return if (databaseValue.isNullOrEmpty()) {
            emptyList()
        } else {
            Gson().fromJson(
                databaseValue,
                object : TypeToken<List<MortgageOnlineCatalogField>>() {}.type
            )
        }
    }

    override fun convertToDatabaseValue(entityProperty: List<MortgageOnlineCatalogField>?): String {
        return if (entityProperty.isNullOrEmpty()) {
            ""
        } else {
            Gson().toJson(entityProperty)
        }
    }

}
