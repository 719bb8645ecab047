package com.fenritro.base

import io.reactivex.Single

/**
 * Maps each item of the emitted list (the configurations' requestPage chains use these).
 */
fun <T, R> Single<List<T>>.mapList(mapper: (T) -> R): Single<List<R>> = map { list -> list.map(mapper) }

/**
 * Maps each item of the emitted list and drops the items the mapper turns into null.
 */
fun <T, R : Any> Single<List<T>>.mapListNotNull(mapper: (T) -> R?): Single<List<R>> = map { list -> list.mapNotNull(mapper) }
