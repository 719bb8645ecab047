package com.veltario.models.data.address.street

import com.google.gson.annotations.SerializedName

class StreetResponse {
    @SerializedName("cityName")
    private var cityName: String? = null
    @SerializedName("id")
    private var id: Long = 0
    @SerializedName("name")
    private var title: String? = null
    @SerializedName("type")
    private var type: String? = null

    /**
     * A missing name throws here, while a missing or unknown type becomes STREET.
     */
    fun toDomain() = Street(id, title!!, cityName, StreetType.get(type))
}
