/*
 * Matches fields whose JSON type id is FieldType.PRICE and reparses their whole JSON as
 * PriceFieldResponse without rechecking the type.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses

import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.componentfields.PriceFieldResponse
import com.veltario.models.mnemonic.fields.FieldType

interface PriceField : BaseField {
    fun isPriceField(): Boolean = isFieldType(FieldType.PRICE)

    fun getAsPriceField(): PriceFieldResponse = getFieldResponse(PriceFieldResponse::class.java)
}
