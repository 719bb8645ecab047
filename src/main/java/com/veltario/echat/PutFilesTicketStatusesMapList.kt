/*
 * An RxJava Function that turns an Iterable into a List by applying mapper to each element in
 * order.
 */
package com.veltario.echat

import io.reactivex.functions.Function

class PutFilesTicketStatusesMapList<T, R>(private val mapper: ((T) -> R)) : Function<Iterable<T>, List<R>> {
    @Throws(Exception::class)
    override fun apply(it: Iterable<T>): List<R> = it.map(mapper)
}
