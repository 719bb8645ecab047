/*
 * Same as OnFilesReceiveMapFunction: maps each element through mapper into a list that keeps their
 * order.
 */
package com.quararo.ticketsries.documentsold.uploads

import io.reactivex.functions.Function

class UpdateDocumentDataMapFunction<T, R>(private val mapper: (T) -> R) : Function<Iterable<T>, List<R>> {
    override fun apply(t: Iterable<T>): List<R> = t.map { mapper(it) }
}
