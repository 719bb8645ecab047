/*
 * Gives callers the wall catalog, reading the cache first and falling back to the network, and
 * looks up walls by id.
 */
package com.quararo.parsecatalogs.wallcommercecottages

import com.veltario.models.data.walls.Wall

import io.reactivex.Single

class WallCommerceCottagesInteractor(
    private val wallCommerceCottagesRepository: WallCommerceCottagesRepository
) {
    /**
     * An empty cache also fails, so it takes the network path too.
     */
    fun singleGet(): Single<List<Wall>> =
        wallCommerceCottagesRepository.singleGetFromCache().onErrorResumeNext(
            wallCommerceCottagesRepository.getFromNetwork().map { it.map { it.toDomain() } }
        )

    fun getByIds(ids: List<Long>): List<Wall> = wallCommerceCottagesRepository.getByIds(ids)
}
