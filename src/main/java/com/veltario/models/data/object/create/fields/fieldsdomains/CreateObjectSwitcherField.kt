/*
 * Describes an on/off switch field of the object-creation form that holds only the key, title,
 * conditions and required conditions it passes to its base class. Equality, hash and the text form
 * are written by hand over those four properties, and condition lists compare structurally,
 * element by element in order.
 */
package com.veltario.models.data.`object`.create.fields.fieldsdomains

class CreateObjectSwitcherField(
    val key: String,
    val title: String,
    val conditions: List<Map<String, Pair<Long, List<Long>>>>,
    val requiredConditions: List<Map<String, Pair<Long, List<Long>>>>
) : CreateObjectField(
    key = key,
    title = title,
    conditions = conditions,
    requiredConditions = requiredConditions
) {
    /**
     * Checks the properties in declaration order and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateObjectSwitcherField) return false

        if (key != other.key) return false
        if (title != other.title) return false
        if (conditions != other.conditions) return false
        if (requiredConditions != other.requiredConditions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + conditions.hashCode()
        result = 31 * result + requiredConditions.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreateObjectSwitcherField(key=$key, title=$title, conditions=$conditions, requiredConditions=$requiredConditions)"
    }
}
