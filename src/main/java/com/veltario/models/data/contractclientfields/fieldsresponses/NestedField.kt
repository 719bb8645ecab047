/*
 * Recognises an untyped JSON object carrying a "fields" array as a nested group and parses it into
 * NestedFieldResponse.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses

import com.google.gson.JsonElement

interface NestedField : BaseField {

    fun isNestedField(): Boolean =
        isJsonTypeObject() && !json.asJsonObject.has("type")
                && json.asJsonObject.has("fields") && json.asJsonObject["fields"].isJsonArray

    fun getAsNestedField(): NestedFieldResponse =
        getFieldResponse(NestedFieldResponse::class.java)

    override val json: JsonElement
}
