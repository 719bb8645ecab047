/*
 * Builds an RxJava list Function from a nullable mapper; null results are dropped and order is
 * kept.
 */
package com.fenritro.spacescreens.addressbyoffice

import io.reactivex.functions.Function

internal class AddressByOfficeMapListNotNull<T : Any, R : Any>(
    private val mapper: (T) -> R?
) : Function<List<T>, List<R>> {

    override fun apply(items: List<T>) = items.mapNotNull(mapper)
}
