/*
 * Describes a cottage listing as a Gson-serialized payload whose JSON keys come from the
 * SerializedName annotations, not from the Kotlin names; for example, plotNumber is written as
 * house_num and description as notes. Every property is nullable and defaults to null. Under
 * Gson's default settings, null properties are left out of the JSON, so a caller sends only the
 * fields it names.
 */
package com.core.models.data.createobject.cottage

import com.google.gson.annotations.SerializedName

/**
 * Sizes are Floats and counts are Ints, while coordinates, amenities and the has flags are plain
 * Strings that are passed through unchecked. Properties are private with no accessors, so only
 * reflection can read them back.
 */
class ObjectInfo(
    @SerializedName("type") private val estateType: String? = null,
    @SerializedName("house_num") private val plotNumber: String? = null,
    @SerializedName("apartment_num") private val flatNumber: String? = null,
    @SerializedName("area_land") private val plotArea: Float? = null,
    @SerializedName("area_house") private val houseArea: Float? = null,
    @SerializedName("floors_cnt") private val floorsCount: Int? = null,
    @SerializedName("rooms_cnt") private val roomsCount: Int? = null,
    @SerializedName("wall_id") private val wallId: Long? = null,
    @SerializedName("notes") private val description: String? = null,
    @SerializedName("latitude") private val latitude: String? = null,
    @SerializedName("longitude") private val longitude: String? = null,
    @SerializedName("keep") private val repairsKey: String? = null,
    @SerializedName("area_have") private val areaHave: String? = null,
    @SerializedName("unfinished") private val unfinished: String? = null,
    @SerializedName("gas") private val gas: String? = null,
    @SerializedName("heating") private val heating: String? = null,
    @SerializedName("electricity") private val electricity: String? = null,
    @SerializedName("waterline") private val waterline: String? = null,
    @SerializedName("kanalizacija") private val kanalizacija: String? = null,
    @SerializedName("podjezd") private val podjezd: String? = null,
    @SerializedName("forest") private val forest: String? = null,
    @SerializedName("pond_type") private val pondType: String? = null,
    @SerializedName("home_have") private val homeHave: String? = null,
    @SerializedName("has") private val has: String? = null,
    @SerializedName("has2") private val has2: String? = null,
    @SerializedName("has5") private val has5: String? = null,
    @SerializedName("komunal_cost") private val komunalCost: String? = null
)
