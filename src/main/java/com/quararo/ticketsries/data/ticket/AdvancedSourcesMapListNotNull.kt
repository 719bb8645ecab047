/*
 * Applies the mapper to each element and keeps only the non-null results, in iteration order.
 */
package com.quararo.ticketsries.data.ticket

import io.reactivex.functions.Function

class AdvancedSourcesMapListNotNull<T, R>(
    private val mapper: (T) -> R?
) : Function<Iterable<T>, List<R>> {

    override fun apply(it: Iterable<T>): List<R> {
        return it.mapNotNull(mapper)
    }
}
