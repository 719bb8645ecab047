/*
 * Segmented control field with a current Long value, its options as SegmentedValue pairs, and
 * attached field blocks.
 */
package com.veltario.models.data.contractclientfields.fieldsdomains

class ClientSegmentedControlField(
    override val key: String,
    val blockId: Long,
    val title: String,
    val value: Long,
    val values: List<SegmentedValue>,
    val blocks: List<FieldBlock>,
) : ClientField(key, -1L) {
    /**
     * Option pairing a Long value with its title.
     */
    class SegmentedValue(val value: Long, val title: String)
}
