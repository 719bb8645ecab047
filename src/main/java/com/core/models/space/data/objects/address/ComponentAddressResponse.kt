package com.core.models.space.data.objects.address

import com.core.models.data.coordinates.LatLng
import com.core.models.space.data.address.Address
import com.google.gson.annotations.SerializedName

class ComponentAddressResponse {
    @SerializedName("id")
    private val id: Long = 0

    @SerializedName("cityId")
    private val cityId: Long = 0

    @SerializedName("cityName")
    private val cityName: String? = null

    @SerializedName("cityDistrictName")
    private val cityDistrictName: String? = null

    @SerializedName("streetId")
    private val streetId: Long? = null

    @SerializedName("streetName")
    private val streetName: String? = null

    @SerializedName("metro")
    val metroStations: List<String>? = null

    @SerializedName("geoLat")
    private val latitude: String? = null

    @SerializedName("geoLon")
    private val longitude: String? = null

    @SerializedName("entrance")
    private val entrance: Long? = null

    @SerializedName("flat")
    private val flat: String? = null

    @SerializedName("house")
    private val house: String? = null

    @SerializedName("land")
    private val land: String? = null

    /**
     * cityDistrictId is always null and metroStations is not passed into Address; the other fields
     * pass straight through.
     */
    fun toDomain(inCity: Boolean?): Address = Address(
        id = id,
        coordinates = getCoordinates(),
        cityId = cityId,
        entrance = entrance,
        flat = flat,
        house = house,
        land = land,
        streetId = streetId,
        cityDistrictId = null,
        cityDistrictName = cityDistrictName,
        cityName = cityName,
        streetName = streetName,
        inCity = inCity
    )

    /**
     * Coordinates exist only when both strings parse as floats: "55.7" and "37.6" give a LatLng,
     * while a null or unparsable side such as "abc" gives null.
     */
    private fun getCoordinates(): LatLng? {
        return latitude?.toFloatOrNull()?.let { lat ->
            longitude?.toFloatOrNull()?.let { lon ->
                LatLng(latitude = lat, longitude = lon)
            }
        }
    }
}
