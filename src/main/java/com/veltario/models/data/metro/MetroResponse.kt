package com.veltario.models.data.metro

import com.google.gson.annotations.SerializedName

class MetroResponse {
    @SerializedName("stationId")
    private var stationId: Long = 0L

    @SerializedName("stationName")
    private lateinit var stationName: String

    @SerializedName("cityId")
    private var cityId: Long = 0L


    /**
     * The numeric ids keep 0 when their keys are absent.
     */
    fun toDomain(): Metro = Metro(
        stationId = this.stationId,
        stationName = this.stationName,
        cityId = this.cityId
    )
}
