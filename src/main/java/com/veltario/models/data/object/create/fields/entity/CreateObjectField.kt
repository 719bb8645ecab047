/*
 * Sealed base for every field type here; its properties are private, so each subclass declares its
 * own public copies.
 */
package com.veltario.models.data.`object`.create.fields.fieldsdomains

sealed class CreateObjectField(
    private val key: String,
    private val title: String,
    private val conditions: List<Map<String, Pair<Long, List<Long>>>>,
    private val requiredConditions: List<Map<String, Pair<Long, List<Long>>>>
)
