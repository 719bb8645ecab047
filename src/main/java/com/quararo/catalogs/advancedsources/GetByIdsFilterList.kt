/*
 * Wraps a predicate as an RxJava Function that filters an Iterable into a List.
 */
package com.quararo.catalogs.advancedsources

import io.reactivex.functions.Function

class GetByIdsFilterList<T>(private val filter: (T) -> Boolean) : Function<Iterable<T>, List<T>> {

	override fun apply(it: Iterable<T>): List<T> = it.filter(filter)
}
