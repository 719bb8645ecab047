/*
 * Models a text field of the demand form whose input settings sit in TextFieldOptions. Key, title
 * and condition lists go to CreateDemandField.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains

import kotlin.Pair

data class CreateDemandTextField(
    val key: String,
    val title: String,
    override val conditions: List<Map<String, Pair<Long, List<String>>>>,
    override val requiredConditions: List<Map<String, Pair<Long, List<String>>>>,
    val options: TextFieldOptions
) : CreateDemandField(key, title, conditions, requiredConditions) {
    /**
     * Every setting defaults to null, so TextFieldOptions() sets none of them.
     */
    data class TextFieldOptions(
        val limitSymbols: Int? = null,
        val isFloat: Boolean? = null,
        val postfix: String? = null,
        val inputType: TextFieldValueType? = null
    )
}
