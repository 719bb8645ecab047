/*
 * Date field model with a nullable value; its base block id is -1.
 */
package com.veltario.models.data.contractclientfields.fieldsdomains

data class ClientDateField(
    override val key: String,
    val blockId: Long,
    val title: String,
    val value: String?,
    val required: Boolean
) : ClientField(key, -1L)
