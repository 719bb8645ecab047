/*
 * Detects a field whose JSON type id equals FieldType.BOOLEAN_SIMPLE_SELECT and reparses its JSON
 * as BooleanSimpleSelectFieldResponse; the getter does not recheck the type, so test first.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses

import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.componentfields.BooleanSimpleSelectFieldResponse
import com.veltario.models.mnemonic.fields.FieldType

interface BooleanSimpleSelectField : BaseField {
    fun isBooleanSimpleSelectField(): Boolean = isFieldType(FieldType.BOOLEAN_SIMPLE_SELECT)

    fun getAsBooleanSimpleSelectField(): BooleanSimpleSelectFieldResponse =
        getFieldResponse(BooleanSimpleSelectFieldResponse::class.java)
}
