/*
 * Domain list of a city's wall groups, turned into CityWallGroupsEntity for storage.
 */
package com.core.models.data.wall

data class CityWallGroups(
    private val cityId: Long,
    val wallGroups: List<WallGroup>
){
    fun toDb() = CityWallGroupsEntity(cityId, wallGroups)
}
