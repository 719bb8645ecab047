/*
 * Describes a filter element that pairs a list of estate classes with the chosen one under a key,
 * with equality and hashing written out by hand over all three properties.
 */
package com.veltario.filter.filteradapter.elements

import com.core.models.mnemonics.estate.EstateClass
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey

class EstateClassTypeFilterElement(
    override val key: FilterElementKey,
    val classes: List<EstateClass>,
    val selectedClass: EstateClass
) : FilterElement(key) {

    override fun toString(): String {
        return "EstateClassTypeFilterElement(key=$key, classes=$classes, selectedClass=$selectedClass)"
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + classes.hashCode()
        result = 31 * result + selectedClass.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EstateClassTypeFilterElement) return false

        if (key != other.key) return false
        // Order matters in list equality, so the same classes in a different order make two
        // elements unequal.
        if (classes != other.classes) return false
        if (selectedClass != other.selectedClass) return false

        return true
    }

    companion object {
        /**
         * Five-entry default, also used as the default for Options.estateClasses. It differs from
         * the object-class default by having COMMERCIAL where that list has OFFICES.
         */
        val DEFAULT_CLASS_LIST = listOf(
            EstateClass.FLATS,
            EstateClass.NEW_HOUSES,
            EstateClass.COTTAGES,
            EstateClass.COMMERCIAL,
            EstateClass.GARAGES
        )
    }
}
