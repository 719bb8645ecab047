package com.veltario.models.data.addresses

import com.core.models.data.coordinates.LatLng
import com.google.gson.annotations.SerializedName

internal class AddressResponse {
    @SerializedName("flat")
    private var flat: String? = null

    @SerializedName("geoLat")
    private var geoLat: String? = null

    @SerializedName("geoLon")
    private var geoLon: String? = null

    @SerializedName("house")
    private var house: String? = null

    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("land")
    private var land: String? = null

    @SerializedName("value")
    private lateinit var value: String

    @SerializedName("valueToStreet")
    private var valueToStreet: String? = null

    fun toDomain(): AddressByOffice {
        return AddressByOffice(
            id = id,
            value = value,
            valueToStreet = valueToStreet,
            house = house,
            flat = flat,
            land = land,
            coordinates = getCoordinates()
        )
    }

    /**
     * Returns null when either string is missing or is not a float. For example, geoLat "55.75"
     * with geoLon "37.6" gives LatLng(55.75, 37.6), while geoLon "n/a" gives null.
     */
    private fun getCoordinates(): LatLng? {
        if (geoLat == null || geoLon == null) {
            return null
        }
        val latFloat = geoLat!!.toFloatOrNull() ?: return null
        val lngFloat = geoLon!!.toFloatOrNull() ?: return null
        return LatLng(latFloat, lngFloat)
    }

}
