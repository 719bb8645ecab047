/*
 * Describes a text input field of the object-creation form. Key, title, conditions and required
 * conditions go to the base class, and a TextFieldOptions value holds the input constraints. The
 * outer class writes equals, hashCode and toString by hand over its five properties. The options
 * use the data-class members the compiler generates, so two option sets with the same values are
 * equal and hash alike.
 */
package com.veltario.models.data.`object`.create.fields.fieldsdomains

class CreateObjectTextField(
    val key: String,
    val title: String,
    val conditions: List<Map<String, Pair<Long, List<Long>>>>,
    val requiredConditions: List<Map<String, Pair<Long, List<Long>>>>,
    val options: TextFieldOptions
) : CreateObjectField(
    key = key,
    title = title,
    conditions = conditions,
    requiredConditions = requiredConditions
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateObjectTextField) return false

        if (key != other.key) return false
        if (title != other.title) return false
        if (conditions != other.conditions) return false
        if (requiredConditions != other.requiredConditions) return false
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + conditions.hashCode()
        result = 31 * result + requiredConditions.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreateObjectTextField(key=$key, title=$title, conditions=$conditions, requiredConditions=$requiredConditions, options=$options)"
    }

    /**
     * Every constraint is nullable and defaults to null, so TextFieldOptions() leaves all six
     * unset, including inputType.
     */
    data class TextFieldOptions(
        val limitSymbols: Int? = null,
        val isFloat: Boolean? = null,
        val postfix: String? = null,
        val inputType: TextFieldValueType? = null,
        val mask: String? = null,
        val pattern: String? = null,
    )
}
