/*
 * Field that offers a fixed list of segment values, each a numeric value with a title, and passes
 * its conditions to the base.
 */
package com.veltario.models.data.`object`.create.fields.fieldsdomains

data class CreateObjectNumRooms(
    val key: String,
    val title: String,
    val conditions: List<Map<String, Pair<Long, List<Long>>>>,
    val requiredConditions: List<Map<String, Pair<Long, List<Long>>>>,
    val values: List<SegmentedValue>
) : CreateObjectField(
    key,
    title,
    conditions,
    requiredConditions
) {
    /**
     * This is a plain class, not a data class, so two instances are equal only if they are the
     * same object, which also affects equality of the values list.
     */
    class SegmentedValue(val value: Long, val title: String)

}
