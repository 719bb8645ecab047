/*
 * Turns a per-element lambda into an RxJava Function that maps an Iterable to a List.
 */
package com.mirarel.dataspace.shows

import io.reactivex.functions.Function

class MappedListFunction<T : Any, R>(private val mapper: (T) -> R) : Function<Iterable<T>, List<R>> {
  override fun apply(it: Iterable<T>) = it.map(mapper)
}
