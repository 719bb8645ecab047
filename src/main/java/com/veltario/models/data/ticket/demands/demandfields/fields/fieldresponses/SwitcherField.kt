package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses

import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.componentfields.SwitcherFieldResponse
import com.veltario.models.mnemonic.fields.FieldType

interface SwitcherField : BaseField {
    fun isSwitcherField(): Boolean = isFieldType(FieldType.SWITCHER)

    /**
     * Gson builds SwitcherFieldResponse from json even when the type id is another.
     */
    fun getAsSwitcherField(): SwitcherFieldResponse =
        getFieldResponse(SwitcherFieldResponse::class.java)
}
