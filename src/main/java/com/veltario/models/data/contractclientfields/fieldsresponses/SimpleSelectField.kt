/*
 * Treats a JSON object whose "type" equals the SIMPLE_SELECT id as a simple select and parses it
 * into SimpleSelectFieldResponse.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses

import com.veltario.models.mnemonic.fields.FieldType
import com.google.gson.JsonElement

interface SimpleSelectField : BaseField {

    fun isSimpleSelectField(): Boolean = isFieldType(FieldType.SIMPLE_SELECT)

    fun getAsSimpleSelectField(): SimpleSelectFieldResponse =
        getFieldResponse(SimpleSelectFieldResponse::class.java)

    override val json: JsonElement
}
