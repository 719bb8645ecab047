/*
 * Lets a field wrapper check whether it is a TEXT_FIELD and read it as a TextFieldResponse through
 * BaseField's shared helpers.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses

import com.veltario.models.mnemonic.fields.FieldType
import com.google.gson.JsonElement

interface TextField : BaseField {

    fun isTextField(): Boolean = isFieldType(FieldType.TEXT_FIELD)

    fun getAsTextField(): TextFieldResponse = getFieldResponse(TextFieldResponse::class.java)

    override val json: JsonElement
}
