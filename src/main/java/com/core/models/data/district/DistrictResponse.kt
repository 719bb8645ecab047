package com.core.models.data.district

import com.google.gson.annotations.SerializedName

class DistrictResponse {

    @SerializedName("trakt_id")
    private var tractId: String? = null
    @SerializedName("city_id")
    private var cityId: String? = null
    @SerializedName("region_id")
    private var regionId: String? = null
    @SerializedName("map_position")
    private var mapPosition: String? = null
    /**
     * There is no SerializedName here, so the JSON key is the field name itself. The same holds
     * for name below.
     */
    private var id: String? = null
    @SerializedName("rent_cat")
    private var rentCategory: String? = null
    private var name: String? = null
    @SerializedName("coords")
    private var coordinates: String? = null
    @SerializedName("km_road")
    private var distanceToHighwayKm: String? = null
    @SerializedName("peoples")
    private var population: String? = null
    @SerializedName("in_border_city")
    private var inCityBorder: String? = null
    @SerializedName("km")
    private var distanceToCenterKm: String? = null
    @SerializedName("cut_name")
    private var cutName: String? = null
    @SerializedName("cut_description")
    private var cutDescription: String? = null
    @SerializedName("map_coord")
    private var mapCoordinates: String? = null

    /**
     * toLongOrNull means a missing or non-numeric id such as "12a" becomes null instead of
     * throwing, and tryCreateDistrict then returns null.
     */
    fun toDomain() = District.tryCreateDistrict(
            districtId = id?.toLongOrNull(),
            districtName = name
    )
}
