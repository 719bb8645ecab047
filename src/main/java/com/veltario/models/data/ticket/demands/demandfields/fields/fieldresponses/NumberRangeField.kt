package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses

import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.componentfields.NumberRangeFieldResponse
import com.veltario.models.mnemonic.fields.FieldType

interface NumberRangeField : BaseField {
    fun isNumberRangeField(): Boolean = isFieldType(FieldType.NUMBER_RANGE)

    /**
     * Parses the stored json as a number range even if the type differs.
     */
    fun getAsNumberRangeField(): NumberRangeFieldResponse =
        getFieldResponse(NumberRangeFieldResponse::class.java)
}
