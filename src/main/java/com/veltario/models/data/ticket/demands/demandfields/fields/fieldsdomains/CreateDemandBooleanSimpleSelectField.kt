/*
 * A select field whose options carry nullable Boolean values; key, title and both condition-group
 * lists are forwarded to CreateDemandField.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains

data class CreateDemandBooleanSimpleSelectField(
    val key: String,
    val title: String,
    override val conditions : List<Map<String ,Pair<Long , List<String>>>>,
    override val requiredConditions : List<Map<String ,Pair<Long , List<String>>>>,
    val values : List<SelectValue>
) : CreateDemandField(key , title, conditions,requiredConditions) {
    /**
     * One selectable option: a display title and its Boolean value, which may be null.
     */
    data class SelectValue(
        val title: String,
        val value: Boolean?,
    )
}
