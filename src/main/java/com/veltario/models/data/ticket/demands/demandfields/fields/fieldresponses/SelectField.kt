package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses

import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.componentfields.SelectFieldResponse
import com.veltario.models.mnemonic.fields.FieldType

interface SelectField : BaseField {
    /**
     * Distinct from SimpleSelectField; each is matched by its own type id.
     */
    fun isSelectField(): Boolean = isFieldType(FieldType.SELECT)

    fun getAsSelectField(): SelectFieldResponse =
        getFieldResponse(SelectFieldResponse::class.java)
}
