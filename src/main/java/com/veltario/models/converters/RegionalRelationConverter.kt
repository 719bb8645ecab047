/*
 * Stores a RegionalRelation in an ObjectBox string property as Gson JSON and reads it back; a
 * failure in either direction gives null instead of an exception.
 */
package com.veltario.models.converters

import com.veltario.models.data.ticket.regionalRelation.RegionalRelation
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class RegionalRelationConverter : PropertyConverter<RegionalRelation?, String> {

    private val gson: Gson = GsonBuilder()
        .create()

    override fun convertToEntityProperty(
        databaseValue: String?
    ): RegionalRelation? = try {
        gson.fromJson(databaseValue, object : TypeToken<RegionalRelation>() {}.type)
    } catch (ex: Exception) {
        null
    }

    override fun convertToDatabaseValue(
        entityProperty: RegionalRelation?
    ): String? = try {
        // A null property is handed to Gson as is, with no early null check.
        gson.toJson(entityProperty)
    } catch (ex: Exception) {
        null
    }


}
