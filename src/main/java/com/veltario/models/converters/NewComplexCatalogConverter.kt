/*
 * Persists a NewComplexCatalog as a Gson JSON string in ObjectBox and decodes it again when the
 * entity loads.
 */
package com.veltario.models.converters

import com.veltario.models.data.newcomplex.catalog.NewComplexCatalog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class NewComplexCatalogConverter: PropertyConverter<NewComplexCatalog, String> {
    override fun convertToEntityProperty(databaseValue: String?): NewComplexCatalog? {
        return try {
            val gson = Gson()
            val type = object : TypeToken<NewComplexCatalog>() {}.type

            gson.fromJson(databaseValue, type)
        } catch (e: Exception) {
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: NewComplexCatalog?): String? {
        // Null stays null in the column; otherwise the catalog and the objects it holds are
        // written as JSON text.
        return entityProperty?.let { Gson().toJson(it) }
    }
}
