/*
 * Single-method interface that turns a filter key into its row element; FilterFactory.create calls
 * it once per key.
 */
package com.veltario.filter.filteradapter

fun interface ElementFactory {
    fun createFromKey(key: FilterElementKey): FilterElement
}
