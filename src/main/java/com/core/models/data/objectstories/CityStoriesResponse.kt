package com.core.models.data.objectstories

import com.google.gson.annotations.SerializedName

data class CityStoriesResponse(
    @SerializedName("city")
    private val cityId: Long,
    @SerializedName("cities")
    private val cityIds: String,
) {
    fun toDomain(): CityStories {
        // Pieces that are not plain numbers are dropped: "1, 2,x" splits into "1", " 2" and "x",
        // and only 1 survives because toLongOrNull rejects the leading space.
        val cities = cityIds
            .split(",")
            .mapNotNull { it.toLongOrNull() }
        return CityStories(
            cityId = this.cityId,
            cityIds = cities
        )
    }

    companion object
}
