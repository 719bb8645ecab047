/*
 * An RxJava Function that maps each element of an Iterable through mapper into a new List, so
 * empty input gives an empty list.
 */
package com.mirarel.featuresold.shows.detail.status

import io.reactivex.functions.Function

class MapListFunction<T, R>(private val mapper: (T) -> R) : Function<Iterable<T>, List<R>> {
    override fun apply(it: Iterable<T>) = it.map(mapper)
}
