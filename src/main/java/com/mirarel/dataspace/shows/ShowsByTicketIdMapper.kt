/*
 * Wraps a Function1 as an RxJava Function that maps an Iterable to a List, keeping the element
 * order and the element count.
 */
package com.mirarel.dataspace.shows

import io.reactivex.functions.Function

class ShowsByTicketIdMapper<T, R>(
    private val mapper: Function1<T, R>
) : Function<Iterable<T>, List<R>> {
    override fun apply(items: Iterable<T>): List<R> = items.map(mapper)
}
