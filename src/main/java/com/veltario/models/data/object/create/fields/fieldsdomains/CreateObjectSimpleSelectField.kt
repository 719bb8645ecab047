/*
 * Describes a select field whose choices are a fixed list of titles paired with Long ids rather
 * than catalog values, plus key, title, conditions, required conditions and a multiselect option.
 * Here values is non-null, so a field with no choices carries an empty list. Each of the three
 * classes writes equals, hashCode and toString by hand over all of its properties. Outer equality
 * relies on the nested classes' overrides, so a property added to a nested class must be added to
 * all three of its overrides.
 */
package com.veltario.models.data.`object`.create.fields.fieldsdomains

class CreateObjectSimpleSelectField(
    val key: String,
    val title: String,
    val conditions: List<Map<String, Pair<Long, List<Long>>>>,
    val requiredConditions: List<Map<String, Pair<Long, List<Long>>>>,
    val values: List<SelectValue>,
    val options: CreateObjectSimpleSelectOptions
) : CreateObjectField(
    key = key,
    title = title,
    conditions = conditions,
    requiredConditions = requiredConditions
) {
    /**
     * Values compare element by element through SelectValue.equals, so the same choices in a
     * different order make two fields unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateObjectSimpleSelectField) return false

        if (key != other.key) return false
        if (title != other.title) return false
        if (conditions != other.conditions) return false
        if (requiredConditions != other.requiredConditions) return false
        if (values != other.values) return false
        if (options != other.options) return false

        return true
    }

    /**
     * Folds the six properties with multiplier 31 in the same order that equals checks them.
     * Options hash through CreateObjectSimpleSelectOptions.hashCode, where a null multiselect adds
     * 0.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + conditions.hashCode()
        result = 31 * result + requiredConditions.hashCode()
        result = 31 * result + values.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreateObjectSimpleSelectField(key=$key, title=$title, conditions=$conditions, requiredConditions=$requiredConditions, values=$values, options=$options)"
    }

    /**
     * The single nullable flag gives three distinct states, null, true and false, for both
     * equality and hashing.
     */
    class CreateObjectSimpleSelectOptions(val multiselect: Boolean?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateObjectSimpleSelectOptions) return false

            if (multiselect != other.multiselect) return false

            return true
        }

        override fun hashCode(): Int {
            return multiselect?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "CreateObjectSimpleSelectOptions(multiselect=$multiselect)"
        }
    }

    /**
     * A choice is equal to another only when both title and value match, so the same id under two
     * titles counts as two different choices.
     */
    class SelectValue(
        val title: String,
        val value: Long,

        ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectValue) return false

            if (title != other.title) return false
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return "SelectValue(title=$title, value=$value)"
        }
    }
}
