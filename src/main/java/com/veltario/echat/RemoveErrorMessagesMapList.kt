/*
 * Applies mapper to each element of an Iterable and returns the mapped List, keeping the input
 * order.
 */
package com.veltario.echat

import io.reactivex.functions.Function

class RemoveErrorMessagesMapList<T, R>(private val mapper: ((T) -> R)) : Function<Iterable<T>, List<R>> {
    @Throws(Exception::class)
    override fun apply(it: Iterable<T>): List<R> = it.map(mapper)
}
