package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses

import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.componentfields.ButtonFieldResponse
import com.veltario.models.mnemonic.fields.FieldType

interface ButtonField : BaseField {
    fun isButtonField(): Boolean = isFieldType(FieldType.BUTTON)

    /**
     * Parses json as ButtonFieldResponse whatever the type; call isButtonField first.
     */
    fun getAsButtonField(): ButtonFieldResponse =
        getFieldResponse(ButtonFieldResponse::class.java)
}
