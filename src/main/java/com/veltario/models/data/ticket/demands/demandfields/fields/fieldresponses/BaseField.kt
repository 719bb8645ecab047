/*
 * Gives each field interface a JSON type test and reparsing into any response class.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses

import com.veltario.models.data.GsonInstance
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.veltario.models.mnemonic.fields.FieldType
import com.google.gson.JsonElement

interface BaseField : FlexibleField.RawValue {
    val json: JsonElement

    fun isJsonTypeObject(): Boolean = !json.isJsonNull && json.isJsonObject

    /**
     * A missing type key gives false; otherwise the type read as long must equal the enum id.
     */
    fun isFieldType(type: FieldType): Boolean =
        isJsonTypeObject() && json.asJsonObject.get("type")?.asLong == type.id

    fun <T> getFieldResponse(clazz: Class<T>): T =
        GsonInstance().getInstance().fromJson(json, clazz)
}
