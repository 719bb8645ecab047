/*
 * Hands requests for pages of a city's directions straight to DirectionRepository, with no
 * filtering, caching or threading of its own.
 */
package com.quararo.catalogs.space.direction

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.address.direction.Direction
import io.reactivex.Single

class DirectionInteractor(private val directionRepository: DirectionRepository) {

    fun getByCityId(cityId: Long, paginationParams: PaginationParams): Single<List<Direction>> =
        directionRepository.getByCityId(cityId, paginationParams)
}
