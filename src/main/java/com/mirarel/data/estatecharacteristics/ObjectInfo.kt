/*
 * Area and notes block nested under object_info. Every value is an optional string keyed by its
 * SerializedName.
 */
package com.mirarel.data.estatecharacteristics

import com.google.gson.annotations.SerializedName

class ObjectInfo(
    @SerializedName("area_total")
    private val areaTotal: String?,
    @SerializedName("area")
    private val area: String?,
    @SerializedName("area_house")
    private val areaHouse: String?,
    @SerializedName("area_land")
    private val areaLand: String?,
    @SerializedName("notes")
    private val notes: String?
)
