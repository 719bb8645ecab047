/*
 * Lets a field wrapper check whether it is a SWITCHER field and read it as a SwitcherFieldResponse
 * through BaseField's shared helpers.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses

import com.veltario.models.mnemonic.fields.FieldType
import com.google.gson.JsonElement

interface SwitcherField : BaseField {

    fun isSwitcherField(): Boolean = isFieldType(FieldType.SWITCHER)

    fun getAsSwitcherField(): SwitcherFieldResponse = getFieldResponse(SwitcherFieldResponse::class.java)

    override val json: JsonElement
}
