/*
 * Hands position lookups straight to the injected PositionRepository and adds no filtering,
 * caching or threading of its own.
 */
package com.quararo.catalogs.position

import com.core.models.data.specialist.position.Position
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

class PositionInteractorImpl(
    private val positionRepository: PositionRepository,
) : PositionInteractor {

    override fun get(paginationParams: PaginationParams): Single<List<Position>> =
        positionRepository.get(paginationParams)

}
