package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses

import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.componentfields.SimpleSelectFieldResponse
import com.veltario.models.mnemonic.fields.FieldType

interface SimpleSelectField : BaseField {
    /**
     * Returns false for non-object json; a non-numeric type id still throws.
     */
    fun isSimpleSelectField(): Boolean = isFieldType(FieldType.SIMPLE_SELECT)

    fun getAsSimpleSelectField(): SimpleSelectFieldResponse =
        getFieldResponse(SimpleSelectFieldResponse::class.java)
}
