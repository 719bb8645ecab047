/*
 * Gson-mapped object description in which only roomsCount is readable from outside; the id,
 * location and area fields stay private.
 */
package com.core.models.data.analytics

import com.google.gson.annotations.SerializedName

class ObjectInfo {
    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("city_id")
    private var cityId: Long? = null

    @SerializedName("district_id")
    private var districtId: Long? = null

    @SerializedName("street_id")
    private var streetId: Long? = null

    @SerializedName("area_flat")
    private var areaFlat: String? = null

    @SerializedName("house")
    private var house: String? = null

    @SerializedName("rooms_count")
    var roomsCount: Int? = null
        private set
}
