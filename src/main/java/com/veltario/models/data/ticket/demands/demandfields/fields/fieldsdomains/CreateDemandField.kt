/*
 * Sealed base for the demand field types; key and title stay private here, while subclasses
 * override both condition lists with their own properties.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains

sealed class CreateDemandField(
    private val key: String,
    private val title: String,
    open val conditions : List<Map<String ,Pair<Long , List<String>>>>,
    open val requiredConditions : List<Map<String ,Pair<Long , List<String>>>>
)
