/*
 * Maps each element of an iterable through mapper into a new ArrayList, keeping order and size;
 * empty input gives an empty list.
 */
package com.quararo.objects.newhouseinnewcomplex

import io.reactivex.functions.Function

import java.util.ArrayList

class GetFromNetworkMapList<T : Any, R : Any>(private val mapper: (T) -> R) :
    Function<Iterable<T>, List<R>> {

    override fun apply(t: Iterable<T>): List<R> =
        ArrayList<R>().apply {
            for (i in t) {
                add(mapper.invoke(i))
            }
        }
}
