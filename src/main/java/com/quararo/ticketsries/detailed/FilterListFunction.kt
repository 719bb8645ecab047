/*
 * Keeps only the elements the filter accepts, in input order, in a new list; empty input gives an
 * empty list.
 */
package com.quararo.ticketsries.detailed

import io.reactivex.functions.Function

class FilterListFunction<T, R>(private val filter: (T) -> Boolean) : Function<Iterable<T>, List<T>> {

    override fun apply(t: Iterable<T>): List<T> = ArrayList<T>().apply {
        t.forEach {
            if (filter(it)) {
                add(it)
            }
        }
    }
}
