/*
 * Adapts a per-element mapper into an RxJava Function that turns a whole Iterable into a new List.
 */
package com.quararo.ticketsries.remunerationold.rentlease

import io.reactivex.functions.Function

class RemunerationRentLeasePresenterMapList<T, R>(
    private val mapper: (T) -> R
) : Function<Iterable<T>, List<R>> {
    override fun apply(it: Iterable<T>): List<R> {
        return it.map(mapper)
    }
}
