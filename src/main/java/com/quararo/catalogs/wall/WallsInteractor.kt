/*
 * Contract for wall lookups: all walls, wall groups per city, walls by id as a Single, and cottage
 * walls per city.
 */
package com.quararo.catalogs.wall

import com.core.models.data.wall.Wall
import com.core.models.data.wall.WallGroup
import io.reactivex.Single

interface WallsInteractor {

    fun getWalls(): List<Wall>

    fun getWallGroupsByCityId(cityId: Long): List<WallGroup>

    fun getWallCottagesGroupsByCityId(cityId: Long): List<WallGroup>

    fun getWallsByIds(wallIds: List<Long>): Single<List<Wall>>

    fun getWallCottagesByCityId(cityId: Long): List<Wall>
}
