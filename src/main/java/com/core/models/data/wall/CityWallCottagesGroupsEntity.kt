package com.core.models.data.wall

import io.objectbox.annotation.Entity

@Entity
data class CityWallCottagesGroupsEntity(
    var cityId: Long,
    val wallsGroups: List<WallGroup>
){
    /**
     * Yields CityWallGroups, whose toDb gives CityWallGroupsEntity rather than this type.
     */
    fun toDomain() = CityWallGroups(cityId, wallsGroups)
}
