package com.veltario.models.data.contractclientfields.fieldsresponses

import com.veltario.models.mnemonic.fields.FieldType
import com.google.gson.JsonElement

interface SelectField : BaseField {

    /**
     * True only for an object whose numeric "type" equals SELECT's id.
     */
    fun isSelectField(): Boolean = isFieldType(FieldType.SELECT)

    fun getAsSelectField(): SelectFieldResponse = getFieldResponse(SelectFieldResponse::class.java)

    override val json: JsonElement
}
