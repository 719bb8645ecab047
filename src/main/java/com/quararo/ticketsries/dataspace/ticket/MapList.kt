package com.quararo.ticketsries.dataspace.ticket

import io.reactivex.Single

/**
 * Maps every element of the emitted list, keeping its order.
 */
fun <T, R> Single<List<T>>.mapList(mapper: (T) -> R): Single<List<R>> = map { list -> list.map(mapper) }

/**
 * Keeps only the elements that match the predicate, in their order.
 */
fun <T> Single<List<T>>.filterList(predicate: (T) -> Boolean): Single<List<T>> = map { list -> list.filter(predicate) }
