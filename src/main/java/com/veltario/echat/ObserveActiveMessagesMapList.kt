/*
 * An RxJava Function that applies mapper to each element of an Iterable. The output order matches
 * the input.
 */
package com.veltario.echat

import io.reactivex.functions.Function

class ObserveActiveMessagesMapList<T, R>(private val mapper: ((T) -> R)) : Function<Iterable<T>, List<R>> {
    @Throws(Exception::class)
    override fun apply(it: Iterable<T>): List<R> = it.map(mapper)
}
