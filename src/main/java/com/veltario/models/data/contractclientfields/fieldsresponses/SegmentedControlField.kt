/*
 * Treats a JSON object whose "type" equals the SEGMENTED_CONTROL id as a segmented control and
 * parses it into SegmentedControlResponse.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses

import com.veltario.models.mnemonic.fields.FieldType
import com.google.gson.JsonElement

interface SegmentedControlField : BaseField {

    fun isSegmentedControlField(): Boolean = isFieldType(FieldType.SEGMENTED_CONTROL)

    fun getAsSegmentedControlField(): SegmentedControlResponse =
        getFieldResponse(SegmentedControlResponse::class.java)

    override val json: JsonElement
}
