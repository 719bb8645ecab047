package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses

import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.componentfields.SegmentedControlFieldResponse
import com.veltario.models.mnemonic.fields.FieldType

interface SegmentedControlField : BaseField {
    /**
     * True only for a JSON object whose type id matches SEGMENTED_CONTROL.
     */
    fun isSegmentedControlField(): Boolean = isFieldType(FieldType.SEGMENTED_CONTROL)

    fun getAsSegmentedControlField(): SegmentedControlFieldResponse =
        getFieldResponse(SegmentedControlFieldResponse::class.java)
}
