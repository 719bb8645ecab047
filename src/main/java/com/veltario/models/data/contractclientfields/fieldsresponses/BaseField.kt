/*
 * Gives a raw JSON field element the shared checks for recognising its kind and for parsing it,
 * through the shared Gson instance, into a response class.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses

import com.veltario.models.data.GsonInstance
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.veltario.models.mnemonic.fields.FieldType
import com.google.gson.JsonElement

interface BaseField : FlexibleField.RawValue {

    val json: JsonElement

    fun isJsonTypeObject(): Boolean = !json.isJsonNull && json.isJsonObject

    /**
     * Matches when the object's "type" number equals the FieldType id; a "type" value that cannot
     * be read as a long throws instead of giving false.
     */
    fun isFieldType(type: FieldType): Boolean =
        isJsonTypeObject() && json.asJsonObject["type"]?.asLong == type.id

    fun <T> getFieldResponse(clazz: Class<T>): T =
        GsonInstance().getInstance().fromJson(json, clazz)
}
