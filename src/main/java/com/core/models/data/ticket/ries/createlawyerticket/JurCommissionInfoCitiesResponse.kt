package com.core.models.data.ticket.ries.createlawyerticket

import com.google.gson.annotations.SerializedName

class JurCommissionInfoCitiesResponse {

    @SerializedName("city_id")
    private var cityId: Long = 0

    /**
     * A missing city_id gives city 0, not an error.
     */
    fun toDomain() = JurCommissionInfoCities(cityId)

}
