/*
 * Select field model with a title, required and multiselect flags, and a value that is a list of
 * Longs whether multiselect is set or not.
 */
package com.veltario.models.data.contractclientfields.fieldsdomains

import com.veltario.models.data.contractclientfields.fieldsdomains.entity.DefaultFieldEntity
import com.veltario.models.data.contractclientfields.fieldsdomains.entity.FieldEntity

/**
 * As a data class, equality and copy cover every listed property, including blocks and both
 * entities, but not the base block id.
 */
data class ClientSelectField(
    override val key: String,
    val blockId: Long,
    val title: String,
    val multiselect: Boolean,
    val required: Boolean,
    val value: List<Long>,
    val valueName: String?,
    val blocks: List<FieldBlock>,
    val entity: FieldEntity?, //nullable
    val defaultEntity: DefaultFieldEntity?, //nullable
) : ClientField(key, -1L)
