/*
 * Wraps an element mapper as an RxJava Function that maps every item of an iterable into a new
 * list; empty input gives an empty list.
 */
package com.quararo.ticketsries.data.ticket

import io.reactivex.functions.Function

internal class CheckHasDocsMapList<T, R>(
    private val mapper: (T) -> R
) : Function<Iterable<T>, List<R>> {

    override fun apply(t: Iterable<T>) = t.map(mapper)

}
