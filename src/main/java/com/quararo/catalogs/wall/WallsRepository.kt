/*
 * Data-access contract for walls. It offers walls by id both as a deferred Single and as a direct
 * list, plus group and cottage lookups per city.
 */
package com.quararo.catalogs.wall

import com.core.models.data.wall.Wall
import com.core.models.data.wall.WallGroup
import io.reactivex.Single

interface WallsRepository {

    fun getWalls(): List<Wall>

    fun getWallsByIdsSingle(wallIds: List<Long>): Single<List<Wall>>

    fun getWallGroupsByCityId(cityId: Long): List<WallGroup>

    fun getWallCottagesGroupsByCityId(cityId: Long): List<WallGroup>

    fun getWallsByIds(wallIds: List<Long>): List<Wall>

    fun getWallCottagesByCityId(cityId: Long): List<Wall>
}
