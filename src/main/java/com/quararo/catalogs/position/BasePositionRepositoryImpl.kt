package com.quararo.catalogs.position

import com.core.models.data.specialist.position.Position
import com.core.models.data.specialist.position.PositionEntity
import com.core.models.data.specialist.position.PositionEntity_
import com.core.models.di.PositionBox
import com.core.stuffs.pagination.PaginationParams
import io.objectbox.Box
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

/**
 * Reads the positions catalog that PositionsCatalogRepository keeps in the box.
 */
open class BasePositionRepositoryImpl(
    @PositionBox
    private val positionBox: Box<PositionEntity>,
) : PositionRepository {

    /**
     * The name filter runs in memory and ignores case, so an empty query matches every position.
     */
    override fun get(paginationParams: PaginationParams): Single<List<Position>> =
        positionBox
            .query()
            .filter { entity ->
                entity.name.orEmpty().contains(
                    paginationParams.query,
                    ignoreCase = true
                )
            }
            .order(PositionEntity_.name)
            .build()
            .use { it.find() }
            .toSingle()
            .map { positionEntities ->
                positionEntities.map { it.toDomain() }
            }

}
