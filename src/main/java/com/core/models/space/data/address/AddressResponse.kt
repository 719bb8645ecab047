package com.core.models.space.data.address

import com.core.models.data.coordinates.LatLng
import com.google.gson.annotations.SerializedName

class AddressResponse {

    @SerializedName("id")
    private var id: Long = 0

    /**
     * Latitude and longitude arrive as strings and are read only by getCoordinates.
     */
    @SerializedName("geoLat")
    private var latitude: String? = null

    @SerializedName("geoLon")
    private var longitude: String? = null

    @SerializedName("cityId")
    val cityId: Long = 0

    @SerializedName("cityName")
    val cityName: String? = null

    @SerializedName("cityDistrictName")
    val cityDistrictName: String? = null

    @SerializedName("streetId")
    val streetId: Long? = null

    @SerializedName("streetName")
    val streetName: String? = null

    @SerializedName("house")
    private var house: String? = null

    @SerializedName("land")
    private var land: String? = null

    @SerializedName("flat")
    private var flat: String? = null

    @SerializedName("entrance")
    private var entrance: Long? = null

    @SerializedName("metro")
    private var metroStations: List<String>? = null

    @SerializedName("value")
    val value: String? = null

    /**
     * cityDistrictId is always null here because this payload carries only the district name.
     */
    fun toDomain(): Address {
        return Address(
            id = id,
            cityId = cityId,
            cityName = cityName,
            cityDistrictId = null,
            cityDistrictName = cityDistrictName,
            streetId = streetId,
            streetName = streetName,
            house = house,
            land = land,
            flat = flat,
            entrance = entrance,
            coordinates = getCoordinates(),
            metroStations = metroStations
        )
    }

    /**
     * Returns null if either value is missing or not a float. For example, "55.7" with "abc" gives
     * null, while "55.7" with "37.6" gives LatLng(55.7f, 37.6f).
     */
    private fun getCoordinates(): LatLng? {
        val latitude = latitude?.toFloatOrNull() ?: return null
        val longitude = longitude?.toFloatOrNull() ?: return null
        return LatLng(latitude, longitude)
    }
}
