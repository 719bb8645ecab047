/*
 * An RxJava Function that applies mapper to each element in order and returns a list; empty input
 * gives an empty list.
 */
package com.quararo.ticketsries.dataspace.ticket

import io.reactivex.functions.Function

class IterableMapper<T, R>(
    private val mapper: (T) -> R
) : Function<Iterable<T>, List<R>> {

    override fun apply(t: Iterable<T>): List<R> {
        return t.map(mapper)
    }

}
