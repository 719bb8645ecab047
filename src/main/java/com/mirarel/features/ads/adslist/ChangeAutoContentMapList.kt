package com.mirarel.features.ads.adslist

import io.reactivex.functions.Function

/**
 * Maps every element of the emitted list with [mapper].
 */
class ChangeAutoContentMapList<T,U>(
    val mapper: (T) -> U
) : Function<Iterable<T>, List<U>> {
    /**
     * Keeps iteration order. An empty input yields an empty list.
     */
    override fun apply(it: Iterable<T>) =
        it.map(mapper)
}
