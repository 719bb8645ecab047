/*
 * Gson shape for a flat's details: type, building references by id, house and flat numbering,
 * counts, areas, and keyed choices such as balcony and layout. Values keep the JSON's own types,
 * so some numbers are Float or Int while bathroom count and balcony area stay strings. Every field
 * is private and has no accessors in this class.
 */
package com.core.models.data.createobject.flat

import com.google.gson.annotations.SerializedName

class ObjectInfo(
    @SerializedName("type") private val estateType: String? = null,
    @SerializedName("secondary") private val isSecondary: String? = null,
    @SerializedName("wall_id") private val wallId: Long? = null,
    @SerializedName("series_id") private val seriesId: Long? = null,
    @SerializedName("builder_id") private val builderId: Long? = null,
    @SerializedName("house_num") private val houseNumber: String? = null,
    @SerializedName("floors_cnt") private val floorsCount: Int? = null,
    @SerializedName("keep") private val repairsKey: String? = null,
    @SerializedName("apartment_num") private val flatNumber: String? = null,
    @SerializedName("flat_on_floor") private val flatOnFloor: Int? = null,
    @SerializedName("porch") private val entranceNumber: String? = null,
    @SerializedName("rooms_cnt") private val roomsCount: Int? = null,
    @SerializedName("area_total") private val area: Float? = null,
    @SerializedName("area_live") private val livingArea: Float? = null,
    @SerializedName("balcon") private val balconyKey: String? = null,
    @SerializedName("studio_type") private val flatLayoutKey: String? = null,
    @SerializedName("floor_num") private val floorNumber: Int? = null,
    @SerializedName("notes") private val description: String? = null,
    @SerializedName("plate") private val plate: String? = null,
    @SerializedName("area_kitchen") private val areaKitchen: Float? = null,
    @SerializedName("windows") private val windows: String? = null,
    @SerializedName("bathroom") private val bathroom: String? = null,
    @SerializedName("bathrooms_cnt") private val bathroomsCnt: String? = null,
    @SerializedName("area_balcony") private val areaBalcony: String? = null,
    @SerializedName("has") private val has: String? = null,
    @SerializedName("f_allowed") private val flatIsAllowed: List<String>? = null,
    @SerializedName("komunal_cost") private val komunalCost: String? = null
)
