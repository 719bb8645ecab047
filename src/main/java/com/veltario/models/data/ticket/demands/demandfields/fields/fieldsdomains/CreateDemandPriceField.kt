/*
 * A price field that reuses CreateDemandTextField.TextFieldOptions for its options and forwards
 * key, title and both condition lists to CreateDemandField.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains

data class CreateDemandPriceField(
    val key: String,
    val title: String,
    override val conditions : List<Map<String ,Pair<Long , List<String>>>>,
    override val requiredConditions : List<Map<String ,Pair<Long , List<String>>>>,
    val options: CreateDemandTextField.TextFieldOptions
) : CreateDemandField(key, title, conditions, requiredConditions)
