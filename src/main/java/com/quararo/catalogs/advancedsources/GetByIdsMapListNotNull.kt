/*
 * RxJava Function that maps each element with the mapper and drops null results.
 */
package com.quararo.catalogs.advancedsources

import io.reactivex.functions.Function

class GetByIdsMapListNotNull<T, R : Any>(private val mapper: (T) -> R?) : Function<Iterable<T>, List<R>> {

	override fun apply(it: Iterable<T>): List<R> = it.mapNotNull(mapper)
}
