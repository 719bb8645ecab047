/*
 * RxJava Function that maps each item and drops those mapped to null.
 */
package com.fenritro.spacescreens.people

import io.reactivex.functions.Function

class NotNullListMapper<T, R : Any>(
    private val mapper: (T) -> R?
) : Function<Iterable<T>, List<R>> {

    override fun apply(items: Iterable<T>): List<R> = items.mapNotNull(mapper)
}
