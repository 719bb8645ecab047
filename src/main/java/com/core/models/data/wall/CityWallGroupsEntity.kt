package com.core.models.data.wall

import io.objectbox.annotation.Entity

@Entity
data class CityWallGroupsEntity(
    var cityId: Long,
    val wallsGroups: List<WallGroup>
){
    /**
     * Pairs with CityWallGroups.toDb, so the round trip keeps both fields.
     */
    fun toDomain() = CityWallGroups(cityId, wallsGroups)
}
