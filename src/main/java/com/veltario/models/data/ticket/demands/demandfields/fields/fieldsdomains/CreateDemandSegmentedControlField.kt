/*
 * Models a segmented-control field of the demand form: numeric choices with titles, plus options.
 * The key, title and both condition lists go to the CreateDemandField constructor.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains

import kotlin.Pair

data class CreateDemandSegmentedControlField(
    val key: String,
    val title: String,
    override val conditions: List<Map<String, Pair<Long, List<String>>>>,
    override val requiredConditions: List<Map<String, Pair<Long, List<String>>>>,
    val values: List<SegmentedValue>,
    val options: CreateDemandSegmentedControlOptions
) : CreateDemandField(key, title, conditions, requiredConditions) {
    /**
     * A plain class, not a data class, so two equal choices compare by identity.
     */
    class SegmentedValue(
        val value: Long,
        val title: String
    )

    data class CreateDemandSegmentedControlOptions(
        val multiselect: Boolean?
    )
}
