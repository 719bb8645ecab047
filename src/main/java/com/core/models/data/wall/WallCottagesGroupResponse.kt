/*
 * Converts the Gson-parsed city wall groups to the domain model and returns null if the city id or
 * the group list is missing.
 */
package com.core.models.data.wall

import com.google.gson.annotations.SerializedName

class WallCottagesGroupResponse {

    @SerializedName("city_id")
    private var cityId: Long? = null
    @SerializedName("values")
    private var values: WallCottagesGroupValue? = null

    fun toDomain(): CityWallCottagesGroups? {
        if (cityId == null || values?.wallGroups == null) {
            return null
        }

        return CityWallCottagesGroups(
            cityId!!,
            values!!.wallGroups!!.mapNotNull {
                // Skips groups with no id, no name or an empty walls list, while a null walls list
                // is kept as an empty one.
                if (it.id == null || it.name == null || it.walls?.isEmpty() == true) {
                    null
                } else {
                    WallGroup(it.id, it.name, it.walls.orEmpty())
                }
            }
        )
    }
}
