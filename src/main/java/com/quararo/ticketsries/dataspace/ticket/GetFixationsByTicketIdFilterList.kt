/*
 * Wraps a predicate as an RxJava Function that returns a new List of the matching items in their
 * original order.
 */
package com.quararo.ticketsries.dataspace.ticket

import io.reactivex.functions.Function

class GetFixationsByTicketIdFilterList<T, R>(private val filter: (T) -> Boolean) : Function<Iterable<T>, List<T>> {
  override fun apply(items: Iterable<T>): List<T> {
    return items.filter(filter)
  }
}
