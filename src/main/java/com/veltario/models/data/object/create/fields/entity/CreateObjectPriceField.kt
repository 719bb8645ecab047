/*
 * Price field that passes its conditions to the base and reuses the text field's options type. A
 * condition is a list of maps from a string to a pair of a number and a list of numbers.
 */
package com.veltario.models.data.`object`.create.fields.fieldsdomains

data class CreateObjectPriceField(
    val key: String,
    val title: String,
    val conditions: List<Map<String, Pair<Long, List<Long>>>>,
    val requiredConditions: List<Map<String, Pair<Long, List<Long>>>>,
    val options: CreateObjectTextField.TextFieldOptions
) : CreateObjectField(
    key,
    title,
    conditions,
    requiredConditions
)
