package com.mirarel.data.searchhistory

import com.core.stuffs.date.convertBySDF
import com.veltario.searchhistory.data.SearchHistory
import com.quararo.applicationcity.ApplicationCityRepository
import com.quararo.catalogs.city.CityRepository
import com.quararo.catalogs.wall.WallsRepository
import com.google.gson.annotations.SerializedName

class SearchHistoryResponse {

    /**
     * Stays 0 when search_id is missing from the JSON.
     */
    @SerializedName("search_id")
    private var id: Long = 0

    @SerializedName("mobile_params")
    private lateinit var filter: SearchHistoryFilterResponse

    @SerializedName("dateTime")
    private lateinit var date: String

    /**
     * dateTime must match yyyy-MM-dd HH:mm for convertBySDF to parse it.
     */
    fun toDomain(
        cityRepository: CityRepository,
        wallsRepository: WallsRepository,
        applicationCityRepository: ApplicationCityRepository
    ): SearchHistory =
        SearchHistory(
            id = id,
            date = date.convertBySDF("yyyy-MM-dd HH:mm"),
            filter = filter.toDomain(cityRepository, wallsRepository, applicationCityRepository)
        )
}
