/*
 * Models a simple select field of the demand form with a fixed list of titled numeric choices and
 * options. Key, title and both condition lists go to CreateDemandField.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains

import kotlin.Pair

data class CreateDemandSimpleSelectField(
    val key: String,
    val title: String,
    override val conditions: List<Map<String, Pair<Long, List<String>>>>,
    override val requiredConditions: List<Map<String, Pair<Long, List<String>>>>,
    val values: List<SelectValue>,
    val options: CreateDemandSimpleSelectOptions
) : CreateDemandField(key, title, conditions, requiredConditions) {
    /**
     * A data class, unlike SegmentedValue, so equal choices compare by content.
     */
    data class SelectValue(
        val title: String,
        val value: Long
    )

    data class CreateDemandSimpleSelectOptions(
        val multiselect: Boolean?
    )
}
