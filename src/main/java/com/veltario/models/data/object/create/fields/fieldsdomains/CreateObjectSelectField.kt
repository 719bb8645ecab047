/*
 * Describes a select field of the object-creation form whose choices come from a catalog. It holds
 * a key, a title, conditions, required conditions, an optional list of catalog values, display
 * options and an optional catalog name. Equality, hashing and the text form are written by hand
 * over all seven properties. Two instances built from the same data therefore compare equal and
 * hash alike.
 */
package com.veltario.models.data.`object`.create.fields.fieldsdomains

import com.veltario.models.data.catalog.search.CatalogValue

class CreateObjectSelectField(
    val key: String,
    val title: String,
    val conditions: List<Map<String, Pair<Long, List<Long>>>>,
    val requiredConditions: List<Map<String, Pair<Long, List<Long>>>>,
    val values: List<CatalogValue>?,
    val options: SelectFieldOptions,
    val catalogName: String?,
) : CreateObjectField(key = key, title = title, conditions = conditions, requiredConditions = requiredConditions) {

    /**
     * Compares each own property in turn and returns false at the first mismatch. Conditions
     * compare structurally because List, Map and Pair compare element by element. A null values
     * list equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateObjectSelectField) return false

        if (key != other.key) return false
        if (title != other.title) return false
        if (conditions != other.conditions) return false
        if (requiredConditions != other.requiredConditions) return false
        if (values != other.values) return false
        if (options != other.options) return false
        if (catalogName != other.catalogName) return false

        return true
    }

    /**
     * Folds the same seven properties that equals checks, using multiplier 31, so equal objects
     * always get equal hashes. A null values list or catalogName adds 0, while an empty list adds
     * its list hash of 1, so null and empty stay apart.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + conditions.hashCode()
        result = 31 * result + requiredConditions.hashCode()
        result = 31 * result + (values?.hashCode() ?: 0)
        result = 31 * result + options.hashCode()
        result = 31 * result + (catalogName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreateObjectSelectField(key=$key, title=$title, conditions=$conditions, requiredConditions=$requiredConditions, values=$values, options=$options, catalogName=$catalogName)"
    }

    /**
     * Each flag has three states for equality: null, true and false. On the JVM, null hashes to 0,
     * true to 1231 and false to 1237.
     */
    class SelectFieldOptions(
        val multiselect: Boolean?,
        val search: Boolean?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectFieldOptions) return false

            if (multiselect != other.multiselect) return false
            if (search != other.search) return false

            return true
        }

        override fun hashCode(): Int {
            var result = multiselect?.hashCode() ?: 0
            result = 31 * result + (search?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SelectFieldOptions(multiselect=$multiselect, search=$search)"
        }
    }
}
