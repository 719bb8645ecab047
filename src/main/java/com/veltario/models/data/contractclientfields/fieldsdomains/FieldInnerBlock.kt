/*
 * Groups client fields under a block id. Unlike FieldBlock, fields has no default.
 */
package com.veltario.models.data.contractclientfields.fieldsdomains

import com.veltario.models.data.contractclientfields.ClientProps

class FieldInnerBlock(
    val blockId: Long,
    val blockName: String? = null,
    val props: ClientProps? = null,
    val fields: List<ClientField>
)
