/*
 * Adapts a predicate to an Rx Function that returns a new ArrayList of the matching elements,
 * keeping their order.
 */
package com.veltario.echat

import io.reactivex.functions.Function

internal class FilterListFunction<T>(private val filter: (T) -> Boolean) : Function<Iterable<T>, List<T>> {
    override fun apply(it: Iterable<T>): List<T> = it.filterTo(arrayListOf()) {
        filter.invoke(it)
    }
}
