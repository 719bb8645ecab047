/*
 * Serves walls and wall groups from four ObjectBox boxes and maps each entity to its domain model.
 * Walls are read by id either as a deferred Single or synchronously with a name sort. Group lists
 * use the city id as the entity id. Cottage walls for a city are resolved in two steps: a lookup
 * row lists wall ids, which are then loaded through getWallsByIds, with city 0 as the fallback
 * row.
 */
package com.quararo.catalogs.wall

import com.core.models.data.wall.CityWallCottagesGroupsEntity
import com.core.models.data.wall.CityWallGroupsEntity
import com.core.models.data.wall.Wall
import com.core.models.data.wall.WallCottagesEntity
import com.core.models.data.wall.WallCottagesEntity_
import com.core.models.data.wall.WallEntity
import com.core.models.data.wall.WallEntity_
import com.core.models.data.wall.WallGroup
import com.core.models.di.WallCottagesBox
import com.core.models.di.WallCottagesGroupsBox
import com.core.models.di.WallGroupsBox
import com.core.models.di.WallsBox
import com.core.models.objectbox.RxQuery
import io.objectbox.Box
import io.reactivex.Single

open class BaseWallsRepositoryImpl : WallsRepository {
    private val wallsBox: Box<WallEntity>
    private val wallGroupsBox: Box<CityWallGroupsEntity>
    private val wallCottagesGroupsBox: Box<CityWallCottagesGroupsEntity>
    private val wallCottagesBox: Box<WallCottagesEntity>

    constructor(
        @WallsBox wallsBox: Box<WallEntity>,
        @WallGroupsBox wallGroupsBox: Box<CityWallGroupsEntity>,
        @WallCottagesGroupsBox wallCottagesGroupsBox: Box<CityWallCottagesGroupsEntity>,
        @WallCottagesBox wallCottagesBox: Box<WallCottagesEntity>
    ) {
        this.wallsBox = wallsBox
        this.wallGroupsBox = wallGroupsBox
        this.wallCottagesGroupsBox = wallCottagesGroupsBox
        this.wallCottagesBox = wallCottagesBox
    }

    override fun getWalls(): List<Wall> {
        return wallsBox.all.map { it.toDomain() }
    }

    /**
     * Unlike getWallsByIds, this result is not sorted, and the query builder is handed to
     * RxQuery.single unbuilt.
     */
    override fun getWallsByIdsSingle(wallIds: List<Long>): Single<List<Wall>> {
        val wallsQuery = wallsBox
            .query()
            .`in`(WallEntity_.id, wallIds.toLongArray())
        return RxQuery.single(wallsQuery).map { it.map { wallEntity -> wallEntity.toDomain() } }
    }

    override fun getWallGroupsByCityId(cityId: Long): List<WallGroup> {
        // The city id is the entity key; a missing row or a null group list yields an empty list.
        return wallGroupsBox.get(cityId)?.toDomain()?.wallGroups?: emptyList()
    }

    override fun getWallCottagesGroupsByCityId(cityId: Long): List<WallGroup> {
        return wallCottagesGroupsBox.get(cityId)?.toDomain()?.wallGroups?: emptyList()
    }

    /**
     * Building inside use closes the query after find, before mapping and sorting.
     */
    override fun getWallsByIds(wallIds: List<Long>): List<Wall> {
        return wallsBox
            .query()
            .`in`(WallEntity_.id, wallIds.toLongArray())
            .build()
            .use { it.find() }
            .map { it.toDomain() }
            .sortedBy { it.name }
    }

    override fun getWallCottagesByCityId(cityId: Long): List<Wall> {
        // Example: if city 5 has no lookup row, or its ids match no walls, the row for city 0 is
        // used; if that is empty too, the result is an empty list.
        return getWallsByCityId(cityId) ?: getWallsByCityId(0) ?: emptyList()
    }

    /**
     * Only the first row matching the city is used; takeIf turns an empty wall list into null so
     * that the caller's fallback runs.
     */
    private fun getWallsByCityId(cityId: Long): List<Wall>? {
        return wallCottagesBox.query()
            .equal(WallCottagesEntity_.cityId, cityId)
            .build()
            .use { it.find() }
            .firstOrNull()
            ?.wallsIds
            ?.map { it.toLong() }
            ?.let { getWallsByIds(it) }
            ?.takeIf { result -> result.isNotEmpty() }
    }

    companion object
}
