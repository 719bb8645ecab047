/*
 * Describes a text client field with a nullable value, a value type, a required flag, formatting
 * options and nested blocks.
 */
package com.veltario.models.data.contractclientfields.fieldsdomains

import com.veltario.models.mnemonic.fields.TextFieldValueType

data class ClientTextField(
    override val key: String,
    val blockId: Long,
    val title: String,
    val value: String?,
    val valueType: TextFieldValueType,
    val required: Boolean,
    val options: TextFieldOptions,
    val blocks: List<FieldBlock>
) : ClientField(key, -1L) {

    /**
     * Each option is nullable, so any of pattern, mask, maxLength and multiline may be absent.
     */
    data class TextFieldOptions(
        val pattern: String?,
        val mask: String?,
        val maxLength: Int?,
        val multiline: Boolean?)
}
