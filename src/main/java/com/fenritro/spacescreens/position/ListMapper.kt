/*
 * RxJava Function that maps every item of an Iterable into a List.
 */
package com.fenritro.spacescreens.position

import io.reactivex.functions.Function

class ListMapper<T, R>(
    private val mapper: (T) -> R
) : Function<Iterable<T>, List<R>> {

    override fun apply(items: Iterable<T>): List<R> = items.map(mapper)
}
