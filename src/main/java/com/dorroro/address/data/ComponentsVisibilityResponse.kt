package com.dorroro.address.data

import com.google.gson.annotations.SerializedName

data class ComponentsVisibilityResponse(
    @SerializedName("directions")
    private var directions: Boolean,
    @SerializedName("districts")
    private var districts: Boolean,
    @SerializedName("microdistricts")
    private var microdistricts: Boolean,
    @SerializedName("landmarks")
    private var landmarks: Boolean,
    @SerializedName("quarters")
    private var quarters: Boolean,
    @SerializedName("complexes")
    private var complexes: Boolean,
    @SerializedName("streets")
    private var streets: Boolean,
    @SerializedName("cityDistricts")
    private var cityDistricts: Boolean
) {
    /**
     * Copies six flags as they are and sets streets when either streets or cityDistricts is true;
     * for example, streets=false with cityDistricts=true gives streets=true.
     */
    fun toDomain(): ComponentsVisibility {
        return ComponentsVisibility(
            directions = directions,
            districts = districts,
            microdistricts = microdistricts,
            landmarks = landmarks,
            quarters = quarters,
            complexes = complexes,
            streets = streets || cityDistricts
        )
    }
}
