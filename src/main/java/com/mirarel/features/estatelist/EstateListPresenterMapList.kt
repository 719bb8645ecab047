package com.mirarel.features.estatelist

import io.reactivex.functions.Function

// Maps every element of an emitted list with the given mapper.
class EstateListPresenterMapList<T, R>(val mapper: (T) -> R) :
    Function<Iterable<T>, List<R>> {
    /**
     * Empty input gives an empty list; element order is kept.
     */
    override fun apply(it: Iterable<T>) = it.map(mapper)
}
