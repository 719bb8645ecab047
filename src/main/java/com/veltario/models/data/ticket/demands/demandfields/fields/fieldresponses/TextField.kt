package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses

import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.componentfields.TextFieldResponse
import com.veltario.models.mnemonic.fields.FieldType

interface TextField : BaseField {
    /**
     * Matches FieldType.TEXT_FIELD by id; the getter parses without rechecking.
     */
    fun isTextField(): Boolean = isFieldType(FieldType.TEXT_FIELD)

    fun getAsTextField(): TextFieldResponse = getFieldResponse(TextFieldResponse::class.java)
}
