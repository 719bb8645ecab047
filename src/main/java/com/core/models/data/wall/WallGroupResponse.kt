/*
 * Gson response with a city id and its wall groups, checked and mapped to CityWallGroups.
 */
package com.core.models.data.wall

import com.google.gson.annotations.SerializedName

class WallGroupResponse(
    @SerializedName("city_id")
    private val cityId: Long?,
    @SerializedName("values")
    private val values: WallGroupValue?
) {
    /**
     * Null if the city id or the group list is missing; incomplete groups are skipped, so the
     * result may be empty.
     */
    fun toDomain(): CityWallGroups? {
        if (cityId == null) return null
        if (values?.wallGroups == null) return null

        val mappedList = values.wallGroups
            .mapNotNull { element ->
                if (element.id == null) return@mapNotNull null
                if (element.name == null) return@mapNotNull null
                // A group with walls null or [] is dropped even when its id and name are set.
                if (element.walls.isNullOrEmpty()) return@mapNotNull null
                WallGroup(element.id, element.name, element.walls)
            }

        return CityWallGroups(cityId, mappedList)
    }
}
