/*
 * Turns a per-item mapper into an RxJava Function that maps a whole Iterable to a List, keeping
 * order.
 */
package com.quararo.ticketsries.dataspace.ticket

import io.reactivex.functions.Function

class GetCounterTicketMapList<T, R>(private val mapper: (T) -> R) : Function<Iterable<T>, List<R>> {
  override fun apply(items: Iterable<T>): List<R> {
    return items.map(mapper)
  }
}
