package com.quararo.catalogs.position

import com.core.models.data.specialist.position.Position
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

interface PositionInteractor {

    /**
     * Returns positions whose names contain the query text.
     */
    fun get(paginationParams: PaginationParams): Single<List<Position>>

}
