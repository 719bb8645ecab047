package com.veltario.models.data.internaltickets.delineation

import com.core.models.data.coordinates.LatLng
import com.google.gson.annotations.SerializedName

internal data class ObjectInfoResponse(
    @SerializedName("objectId")
    val objectId: Long,

    @SerializedName("type")
    val typeId: Long?,

    @SerializedName("value")
    val address: String,

    @SerializedName("numRooms")
    val numRooms: Long?,

    @SerializedName("area")
    val area: Float?,

    @SerializedName("areaHouse")
    val areaHouse: Float?,

    @SerializedName("areaLand")
    val areaLand: Float?,

    @SerializedName("geoLat")
    private val lat: Float?,

    @SerializedName("geoLon")
    private val lng: Float?
) {
    /**
     * A point is built only when both geoLat and geoLon are present, so lat 55.7 with lng null
     * gives null.
     */
    val coordinate: LatLng?
        get() = lat?.let { latInternal ->
            lng?.let { lngInternal ->
                LatLng(latInternal, lngInternal)
            }
        }
}
