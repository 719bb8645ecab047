/*
 * An RxJava Function that maps every element with the mapper, in iteration order; empty input
 * yields an empty list.
 */
package com.quararo.ticketsries.data.ticket

import io.reactivex.functions.Function

class ObjectRecommendationsMapList<T, R>(
    private val mapper: (T) -> R,
) : Function<Iterable<T>, List<R>> {

    override fun apply(it: Iterable<T>): List<R> {
        return it.map(mapper)
    }
}
