/*
 * Contract for complexes that belong to a builder: a synchronous cache read, a network load scoped
 * to a city, and a put that stores a list under a builder id.
 */
package com.quararo.objects.space.newcomplex

import com.veltario.models.data.newcomplex.builder.NewComplexesInBuilder
import io.reactivex.Single

interface NewComplexInBuilderInteractor {

    fun getByBuilderIdFromCache(builderId: Long): List<NewComplexesInBuilder>

    fun getByBuilderIdFromNetwork(
        builderId: Long,
        cityId: Long
    ): Single<List<NewComplexesInBuilder>>

    fun put(
        builderId: Long,
        newComplex: List<NewComplexesInBuilder>
    )
}
