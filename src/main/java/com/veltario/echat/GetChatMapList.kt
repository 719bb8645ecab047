/*
 * An RxJava mapping step that converts each element of an Iterable with mapper, keeping their
 * order.
 */
package com.veltario.echat

import io.reactivex.functions.Function

class GetChatMapList<T, R>(private val mapper: ((T) -> R)) : Function<Iterable<T>, List<R>> {
    @Throws(Exception::class)
    override fun apply(it: Iterable<T>): List<R> = it.map(mapper)
}
