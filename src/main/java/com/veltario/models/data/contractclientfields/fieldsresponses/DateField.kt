/*
 * Treats a JSON object whose "type" equals the DATE_PICKER id as a date field and parses it into
 * DateFieldResponse.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses

import com.veltario.models.mnemonic.fields.FieldType
import com.google.gson.JsonElement

interface DateField : BaseField {

    fun isDateField(): Boolean = isFieldType(FieldType.DATE_PICKER)

    fun getAsDateField(): DateFieldResponse = getFieldResponse(DateFieldResponse::class.java)

    override val json: JsonElement
}
