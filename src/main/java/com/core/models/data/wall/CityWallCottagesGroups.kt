/*
 * Pairs a city id with its wall groups, and toDb copies both into the database entity.
 */
package com.core.models.data.wall

data class CityWallCottagesGroups(
    private val cityId: Long,
    private val wallGroups: List<WallGroup>
) {
    fun toDb(): CityWallCottagesGroupsEntity = CityWallCottagesGroupsEntity(cityId, wallGroups)
}
