/*
 * Adapts a Kotlin mapper to an RxJava Function that maps any Iterable into a new List.
 */
package com.mirarel.featuresold.estatelist

import io.reactivex.functions.Function

internal class EstateListPresenterMapList<T, R> (private val mapper: (T) -> R): Function<Iterable<T>, List<R>> {

    override fun apply(it: Iterable<T>): List<R> {
        return it.map(mapper)
    }

}
