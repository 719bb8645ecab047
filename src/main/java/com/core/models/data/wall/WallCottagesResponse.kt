/*
 * Gson response for a city's walls whose wall ids arrive as one string.
 */
package com.core.models.data.wall

import com.google.gson.annotations.SerializedName

data class WallCottagesResponse(
    @SerializedName("id")
    private var id: Long,

    @SerializedName("city_id")
    private var cityId: Long,

    @SerializedName("walls_id")
    private var wallsIds: String,
) {

    /**
     * Keeps only commas and digits, splits on commas and drops blanks, so "[3, 7,,x]" becomes
     * "3,7,," and then [3, 7].
     */
    fun toDomain() = WallCottages(
        id = id,
        cityId = cityId,
        wallsIds = wallsIds.replace("""[^,\d]""".toRegex(), "")
            .split(",")
            .mapNotNull { it.toIntOrNull() }
    )
}
