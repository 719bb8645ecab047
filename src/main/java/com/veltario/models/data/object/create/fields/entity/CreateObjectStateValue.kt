/*
 * Stored answer for one field key; every value slot is nullable and defaults to null, so callers
 * set only the slots they use.
 */
package com.veltario.models.data.`object`.create.fields.entity

import java.util.Date

data class CreateObjectStateValue(
    val key: String,
    val textValue: String? = null,
    val switcherValue: Long? = null,
    val segmentValue: Int? = null,
    val dateValue: Date? = null,
    val selectorValues: Pair<List<Long>, String>? = null,
    val isMultiSelect: Boolean? = null
)
