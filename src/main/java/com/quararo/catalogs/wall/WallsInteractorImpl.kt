/*
 * Delegates each wall query straight to the WallsRepository, with no caching or extra logic.
 */
package com.quararo.catalogs.wall

import com.core.models.data.wall.Wall
import com.core.models.data.wall.WallGroup
import io.reactivex.Single

class WallsInteractorImpl : WallsInteractor {

    private val wallsRepository : WallsRepository

    constructor(
        wallsRepository: WallsRepository
    ) {
        this.wallsRepository = wallsRepository
    }

    override fun getWalls(): List<Wall> {
        return wallsRepository.getWalls()
    }

    override fun getWallGroupsByCityId(cityId: Long): List<WallGroup> {
        return wallsRepository.getWallGroupsByCityId(cityId)
    }

    override fun getWallCottagesGroupsByCityId(cityId: Long): List<WallGroup> {
        return wallsRepository.getWallCottagesGroupsByCityId(cityId)
    }

    /**
     * Routes to the repository's Single variant, which applies no name sort, unlike the
     * repository's synchronous getWallsByIds.
     */
    override fun getWallsByIds(wallIds: List<Long>): Single<List<Wall>> {
        return wallsRepository.getWallsByIdsSingle(wallIds)
    }

    /**
     * The fallback to city 0 and the empty-list default happen in the repository.
     */
    override fun getWallCottagesByCityId(cityId: Long): List<Wall> {
        return wallsRepository.getWallCottagesByCityId(cityId)
    }
}
