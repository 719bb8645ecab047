/*
 * Maps an iterable through a nullable mapper into a new list and skips null results, so the output
 * keeps input order but may be shorter.
 */
package com.quararo.objects.newhouseinnewcomplex

import io.reactivex.functions.Function

class GetByFiltersMapListNotNull<T : Any, R : Any>(private val mapper: (T) -> R?) :
    Function<Iterable<T>, List<R>> {

    override fun apply(t: Iterable<T>): List<R> {
        val realm = arrayListOf<R>()
        for (i in t) {
            val mapped = mapper.invoke(i)
            if (mapped != null) {
                realm.add(mapped)
            }
        }

        return realm
    }
}
