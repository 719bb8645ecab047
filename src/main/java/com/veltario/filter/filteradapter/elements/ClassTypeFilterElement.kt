/*
 * Describes a filter element that pairs a list of object classes with the chosen one under a key,
 * with equality and hashing written out by hand over all three properties.
 */
package com.veltario.filter.filteradapter.elements

import com.core.models.space.mnemonics.objects.ObjectClass
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey

class ClassTypeFilterElement(
    override val key: FilterElementKey,
    val classes: List<ObjectClass>,
    val selectedClass: ObjectClass
) : FilterElement(key) {

    override fun toString(): String {
        return "ClassTypeFilterElement(key=$key, classes=$classes, selectedClass=$selectedClass)"
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + classes.hashCode()
        result = 31 * result + selectedClass.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassTypeFilterElement) return false

        if (key != other.key) return false
        // List equality compares entries one by one in order, so the same classes in a different
        // order make two elements unequal.
        if (classes != other.classes) return false
        if (selectedClass != other.selectedClass) return false

        return true
    }

    companion object {
        /**
         * Five-entry default list, also used as the default for Options.objectClasses.
         */
        val DEFAULT_CLASS_LIST = listOf(
            ObjectClass.FLATS,
            ObjectClass.NEW_HOUSES,
            ObjectClass.COTTAGES,
            ObjectClass.OFFICES,
            ObjectClass.GARAGES
        )
    }
}
