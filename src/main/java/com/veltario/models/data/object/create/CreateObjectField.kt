/*
 * Looks up fields by key; a key missing from the list counts as not required, and findByKey then
 * returns null.
 */
package com.veltario.models.data.`object`.create

data class CreateObjectField(
    val key: CreateObjectKey,
    val isRequired: Boolean
)

fun List<CreateObjectField>.isRequiredByKey(key: CreateObjectKey): Boolean = find { it.key == key }?.isRequired ?: false

fun List<CreateObjectField>.findByKey(key: CreateObjectKey): CreateObjectField? = find { it.key == key }
