/*
 * Keeps the elements for which the predicate returns true, in their original order, copied into a
 * new mutable list.
 */
package com.quararo.ticketsries.data.ticket

import io.reactivex.functions.Function

class RequiredFieldsFilterList<T,R>(
    private val filter: (T) -> Boolean
) : Function<Iterable<T>, List<T>> {

    override fun apply(it: Iterable<T>): List<T> {
        return it.filterTo(mutableListOf(), filter)
    }
}
