/*
 * Adapts a per-element mapper into an RxJava Function that turns an Iterable into a List.
 */
package com.quararo.catalogs.space.agency

import io.reactivex.functions.Function

internal class AgenciesForLawyerTicketMapList<T, R>(
    private val mapper: (T) -> R
) : Function<Iterable<T>, List<R>> {
    override fun apply(it: Iterable<T>): List<R> = it.map(mapper)
}
