/*
 * Domain city-stories model; toDb copies both fields into a storable CityStoriesEntity.
 */
package com.core.models.data.objectstories

data class CityStories(
    val cityId: Long,
    val cityIds: List<Long>
) {
    fun toDb() = CityStoriesEntity(cityId = this.cityId, cityIds = this.cityIds)
}
