/*
 * Turns a per-element mapper into an RxJava Function that maps a whole iterable to a list, in
 * order.
 */
package com.quararo.trafficlight

import io.reactivex.functions.Function

internal class MapList<T, R>(private val mapper: (T) -> R) :
  Function<Iterable<T>, List<R>> {
  override fun apply(it: Iterable<T>): List<R> {
    return it.map { element -> mapper(element) }
  }
}
