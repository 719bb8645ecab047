/*
 * Select field whose options come inline as SelectValue pairs, with SelectBlock linking an option
 * value to its field blocks.
 */
package com.veltario.models.data.contractclientfields.fieldsdomains

data class ClientSimpleSelectField(
    override val key: String,
    val blockId: Long,
    val title: String,
    val multiselect: Boolean,
    val required: Boolean,
    val value: List<Long>,
    val valueName: String?,
    val values: List<SelectValue>,
    val blocks: List<SelectBlock>,
) : ClientField(key, -1L) {

    /**
     * Data class, so two options with equal title and value compare equal.
     */
    data class SelectValue(val title: String, val value: Long)
    /**
     * Plain class, so instances compare by identity.
     */
    class SelectBlock(val value: Long, val blocks: List<FieldBlock>)
}
