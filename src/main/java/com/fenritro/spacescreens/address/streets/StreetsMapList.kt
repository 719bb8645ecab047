/*
 * Adapts a per-item mapper into an RxJava Function that maps a whole list, keeping its order.
 */
package com.fenritro.spacescreens.address.streets

import io.reactivex.functions.Function

internal class StreetsMapList<T : Any, R>(
    private val mapper: (T) -> R
) : Function<List<T>, List<R>> {

    override fun apply(items: List<T>) = items.map(mapper)
}
