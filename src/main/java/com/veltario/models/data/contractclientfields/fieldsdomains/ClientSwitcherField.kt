/*
 * Client field holding a Long value and nested blocks; it always passes -1L to ClientField.
 */
package com.veltario.models.data.contractclientfields.fieldsdomains

data class ClientSwitcherField(
    override val key: String,
    val blockId: Long,
    val title: String,
    val value: Long,
    val blocks: List<FieldBlock>
) : ClientField(key, -1L)
