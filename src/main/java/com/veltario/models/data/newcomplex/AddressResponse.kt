/*
 * Holds one address as Gson reads it from JSON. Every field except id may be null.
 */
package com.veltario.models.data.newcomplex

import com.google.gson.annotations.SerializedName

/**
 * id is private, so outside code sees only the city, district, street and flat fields. The
 * generated equals, hashCode and toString still include it.
 */
data class AddressResponse(

    @SerializedName(value = "id")
    private val id: String,

    @SerializedName(value = "cityId")
    val cityId: Long?,

    @SerializedName(value = "cityName")
    val cityName: String?,

    @SerializedName(value = "cityDistrictId")
    val districtId: Long?,

    @SerializedName(value = "cityDistrictName")
    val districtName: String?,

    @SerializedName(value = "streetId")
    val streetId: Long?,

    @SerializedName(value = "streetName")
    val streetName: String?,

    @SerializedName(value = "flat")
    val flat: String?,
)
