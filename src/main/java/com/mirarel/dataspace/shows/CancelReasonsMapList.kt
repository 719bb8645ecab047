package com.mirarel.dataspace.shows

import io.reactivex.functions.Function

// Maps every element of the emitted list with the given mapper.
class CancelReasonsMapList<T, R>(private val mapper: (T) -> R) : Function<Iterable<T>, List<R>> {
    /**
     * Keeps order, turns empty input into an empty list, and lets mapper exceptions propagate.
     */
    override fun apply(t: Iterable<T>): List<R> {
        return t.map(mapper)
    }
}
