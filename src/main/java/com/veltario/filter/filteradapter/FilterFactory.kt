/*
 * Builds elements by mapping each key in filterElements through factory, in list order;
 * removeByKey drops only the first matching key and reports whether one was found.
 */
package com.veltario.filter.filteradapter

abstract class FilterFactory {

    abstract val filterElements: MutableList<FilterElementKey>

    abstract val factory: ElementFactory

    fun removeByKey(key: FilterElementKey): Boolean {
        return filterElements.remove(key)
    }

    fun create(): List<FilterElement> =
        filterElements.map { factory.createFromKey(it) }

}
