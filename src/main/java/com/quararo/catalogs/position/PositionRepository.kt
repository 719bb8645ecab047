/*
 * Source of positions for a pagination request; BasePositionRepositoryImpl serves them from the
 * local box.
 */
package com.quararo.catalogs.position

import com.core.models.data.specialist.position.Position
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

interface PositionRepository {

    fun get(paginationParams: PaginationParams): Single<List<Position>>

}
