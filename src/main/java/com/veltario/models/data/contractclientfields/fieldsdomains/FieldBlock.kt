/*
 * Pairs a Long value with an optional name and props, plus inner blocks and fields; both lists
 * default to empty.
 */
package com.veltario.models.data.contractclientfields.fieldsdomains

import com.veltario.models.data.contractclientfields.ClientProps

class FieldBlock(
    val value: Long,
    val blockName: String? = null,
    val props: ClientProps? = null,
    val blocks: List<FieldInnerBlock> = emptyList(),
    val fields: List<ClientField> = emptyList()
)
