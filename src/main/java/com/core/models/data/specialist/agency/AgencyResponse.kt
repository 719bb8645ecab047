package com.core.models.data.specialist.agency

import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName

class AgencyResponse {
    @SerializedName("id")
    private val id: String? = null

    @SerializedName("name")
    private val name: String? = null

    @SerializedName("city_id")
    private val cityId: String? = null

    @SerializedName("office")
    private val office: List<String>? = null

    @SerializedName("site")
    private val site: String? = null

    @SerializedName("email")
    private val email: String? = null

    @SerializedName("phones")
    private val phones: List<String>? = null

    /**
     * Ids arrive as strings: "42" becomes 42, while "4x" or null yields null before orZero; office
     * drops entries equal to the exact text "NULL", and cityName stays null.
     */
    fun toDomain(): Agency {
        return Agency(
            id = id?.toLongOrNull().orZero(),
            name = name.orEmpty(),
            cityId = cityId?.toLongOrNull().orZero(),
            cityName = null,
            office = office?.filter { it != "NULL" },
            site = site,
            email = email,
            phones = phones,
        )
    }
}
