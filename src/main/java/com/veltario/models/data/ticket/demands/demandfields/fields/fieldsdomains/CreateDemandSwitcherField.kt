/*
 * Models a switcher field of the demand form. It carries only the key, title and two condition
 * lists passed to CreateDemandField.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains

import kotlin.Pair

data class CreateDemandSwitcherField(
    val key: String,
    val title: String,
    override val conditions: List<Map<String, Pair<Long, List<String>>>>,
    override val requiredConditions: List<Map<String, Pair<Long, List<String>>>>,
) : CreateDemandField(key, title, conditions, requiredConditions)
