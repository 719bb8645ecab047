/*
 * Keeps a nullable WallGroup in an ObjectBox string column as Gson JSON. A Gson exception on
 * either side yields null instead of failing the load or save.
 */
package com.core.models.converters

import com.core.models.data.wall.WallGroup
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.objectbox.converter.PropertyConverter

class WallGroupConverter : PropertyConverter<WallGroup?, String?> {

    // ساخت یک نمونه Gson
    val gson: Gson = GsonBuilder().create()
    override fun convertToEntityProperty(databaseValue: String?): WallGroup? {
        return try {
            gson.fromJson(databaseValue, WallGroup::class.java)
        }catch (e:Exception){
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: WallGroup?): String? {
        return try {
            // Giving WallGroup::class.java makes Gson serialize by the declared WallGroup type,
            // not the runtime class of the object.
            gson.toJson(entityProperty, WallGroup::class.java)
        } catch (e:Exception) {
            null
        }
    }
}
