/*
 * Contract for a builder's new complexes: a network fetch, an in-memory read, and put, which
 * stores a list for later reads.
 */
package com.quararo.objects.newcomplex

import com.core.models.data.newcomplex.builder.NewComplexesInBuilder

import io.reactivex.Single

interface NewComplexInBuilderInteractor {
    fun getByBuilderIdFromCache(builderId: Long): List<NewComplexesInBuilder>
    fun getByBuilderIdFromNetwork(builderId: Long): Single<List<NewComplexesInBuilder>>
    fun put(builderId: Long, newComplex: List<NewComplexesInBuilder>)
}
