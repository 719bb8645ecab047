/*
 * Gson payload for the object_info block of a commercial create request, holding the property's
 * type, location, size, floors and type-dependent values.
 */
package com.core.models.data.createobject.commercial

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * CreateCommercial.toRequest fills businessType, houseNumber and planirovka only for certain
 * estate types and leaves them null otherwise.
 */
@Keep
class ObjectInfo(
    @SerializedName("type")
    private val estateType: String?,

    @SerializedName("busines_type")
    private val businessType: String?,

    @SerializedName("house_num")
    private val houseNumber: String?,

    @SerializedName("floors_cnt")
    private val floorsCount: Int?,

    @SerializedName("latitude")
    private val latitude: String?,

    @SerializedName("longitude")
    private val longitude: String?,

    @SerializedName("line")
    private val line: String?,

    @SerializedName("building_year")
    private val buildYear: Int?,

    @SerializedName("area_total")
    private val area: Float?,

    @SerializedName("floor_num")
    private val floor: Int?,

    @SerializedName("notes")
    private val description: String?,

    @SerializedName("planirovka")
    private val planirovka: String?,
)
