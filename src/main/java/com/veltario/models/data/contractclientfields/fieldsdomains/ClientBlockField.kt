/*
 * Domain field grouping inner blocks under a block id, with an optional name and props.
 */
package com.veltario.models.data.contractclientfields.fieldsdomains

import com.core.stuffs.string.empty
import com.veltario.models.data.contractclientfields.ClientProps

/**
 * This blockId is kept apart from the base class value, which is always -1.
 */
class ClientBlockField(
    override val key: String = String.empty(),
    val blockId: Long,
    val blockName: String?,
    val props: ClientProps?,
    val blocks: List<FieldInnerBlock>
) : ClientField(key, -1L)
