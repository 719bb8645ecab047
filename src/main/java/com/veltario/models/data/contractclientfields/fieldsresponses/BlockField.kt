/*
 * Recognises an untyped JSON object carrying a "blocks" array as a block container and parses it
 * into BlockFieldResponse.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses

import com.google.gson.JsonElement

interface BlockField : BaseField {

    /**
     * An object holding both a "blocks" and a "fields" array also passes isNestedField.
     */
    fun isBlockField(): Boolean =
        isJsonTypeObject()
                && !json.asJsonObject.has("type")
                && json.asJsonObject.has("blocks")
                && json.asJsonObject["blocks"].isJsonArray

    fun getAsBlockField(): BlockFieldResponse = getFieldResponse(BlockFieldResponse::class.java)

    override val json: JsonElement
}
