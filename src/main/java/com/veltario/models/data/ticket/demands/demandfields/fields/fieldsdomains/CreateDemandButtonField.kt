/*
 * A button field with only a key and title; it passes empty condition lists to CreateDemandField.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains

data class CreateDemandButtonField(
    val key: String,
    val title: String,
) : CreateDemandField(key = key, title = title, conditions = listOf(), requiredConditions = listOf())
