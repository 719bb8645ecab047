package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

class EstateMetroStationResponse {

    @SerializedName("metro_station_id")
    val id: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("time_to_metro")
    val timeToMetro: String? = null

}
