/*
 * Wraps a per-item lambda as an RxJava Function that maps a whole iterable to a new list.
 */
package com.quararo.ticketsries.ticketselectold.delegate

import io.reactivex.functions.Function

class MapListFunction<T, R>(
    private val mapper: (item: T) -> R
) : Function<Iterable<T>, List<R>> {
    override fun apply(it: Iterable<T>): List<R> {
        return it.map(mapper)
    }
}
