/*
 * Maps a city search hit to the SearchCity domain model or, via toDb, a SearchCitySpaceEntity,
 * both with the same id and name.
 */
package com.veltario.models.data.city

import com.core.models.data.city.SearchCitySpaceEntity
import com.google.gson.annotations.SerializedName

data class SearchCityResponse(

    @SerializedName("entityId")
    private val id: Long,

    @SerializedName("name")
    private val name: String
) {

    fun toDomain(): SearchCity {
        return SearchCity(id = id, name = name)
    }

    fun toDb(): SearchCitySpaceEntity {
        return SearchCitySpaceEntity(id, name)
    }

}
