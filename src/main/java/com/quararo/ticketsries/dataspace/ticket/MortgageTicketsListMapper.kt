/*
 * An RxJava Function that maps each element through the given mapper, keeping their order. An
 * empty input gives an empty list.
 */
package com.quararo.ticketsries.dataspace.ticket

import io.reactivex.functions.Function

class MortgageTicketsListMapper<T : Any, R : Any>(
    private val mapper: (T) -> R,
) : Function<Iterable<T>, List<R>> {

    override fun apply(t: Iterable<T>): List<R> {
        return t.map { mapper(it) }
    }
}
