package com.core.models.data.interregionalcity

import com.google.gson.annotations.SerializedName

class InterregionalCityResponse {

    @SerializedName(value = "city_id")
    private var id: String? = null

    @SerializedName(value = "name")
    private var name: String? = null

    /**
     * parseLong throws NumberFormatException when city_id is missing or not numeric.
     */
    fun toDomain() = InterregionalCity(java.lang.Long.parseLong(id), name)
}
