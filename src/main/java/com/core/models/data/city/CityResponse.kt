package com.core.models.data.city

import com.google.gson.annotations.SerializedName

/**
 * Ids, coordinates and flags all arrive as strings. Gson can leave non-null fields null when keys
 * are missing.
 */
data class CityResponse(
        @SerializedName("city_id") val id: String,
        @SerializedName("city_name") val title: String?,
        @SerializedName("country_id") val countryId: String,
        @SerializedName("currency_id") private val currencyId: String,
        @SerializedName("should_have_site") val shouldHaveSite: String?,
        @SerializedName("is_have_office") val isHaveOffice: String,
        @SerializedName("la") val la: String?,
        @SerializedName("lo") val lo: String?,
        @SerializedName("modules") val modules: Modules,
        @SerializedName("opening_soon") val isOpeningSoon: String
)
