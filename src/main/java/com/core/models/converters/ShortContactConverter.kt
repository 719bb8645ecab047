/*
 * Converts a nullable ShortContact to JSON for ObjectBox and back, and builds a fresh Gson on each
 * call.
 */
package com.core.models.converters

import com.core.models.data.specialist.ShortContact
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class ShortContactConverter : PropertyConverter<ShortContact?, String?> {

    override fun convertToEntityProperty(databaseValue: String?): ShortContact? =
        try {
            Gson().fromJson(databaseValue, object : TypeToken<ShortContact>() {}.type)
        } catch (e:Exception){
            null
        }

    /**
     * The safe call keeps a null contact as a null column. Unlike the read side, a Gson exception
     * here is not caught.
     */
    override fun convertToDatabaseValue(entityProperty: ShortContact?) =
        entityProperty?.run { Gson().toJson(this) }

}
