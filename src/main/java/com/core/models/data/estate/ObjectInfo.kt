/*
 * Gson model of an object's detail fields. Every field is a nullable String, so numbers, areas and
 * flags arrive as raw text that callers must parse. Gson fills these vals by reflection after the
 * no-argument constructor runs, so a key missing from the JSON leaves its field at the null
 * default. Many JSON keys differ from the Kotlin names, and only the SerializedName value has to
 * match the JSON.
 */
package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

/** Информация об объекте. */
class ObjectInfo {
    @SerializedName("type")
    val type: String? = null

    @SerializedName("area_total")
    val area: String? = null

    @SerializedName("floor_num")
    val floorsNum: String? = null

    @SerializedName("floors_cnt")
    val floorsCnt: String? = null

    @SerializedName("rooms_cnt")
    val roomsCount: String? = null

    @SerializedName("secondary")
    val isSecondary: String? = null

    @SerializedName("location")
    val placement: String? = null

    @SerializedName("house_num")
    val houseNumber: String? = null

    @SerializedName("house_subnum")
    val houseSubNumber: String? = null

    @SerializedName("house_char")
    val houseChar: String? = null

    @SerializedName("apartment_num")
    val appartmentNumber: String? = null

    @SerializedName("area_live")
    val areaLiving: String? = null

    @SerializedName("area_kitchen")
    val areaKitchen: String? = null

    @SerializedName("balcon")
    val balcony: String? = null

    @SerializedName("porch")
    val porch: String? = null

    @SerializedName("wall_id")
    val wallId: String? = null

    @SerializedName("build")
    val building: String? = null

    @SerializedName("survey")
    val survey: String? = null

    /**
     * Gson reads either "corpus" or "korpus" into this field, and the later one in the JSON wins
     * if both appear; serialization always writes "corpus".
     */
    @SerializedName(value = "corpus", alternate = ["korpus"])
    val corpus: String? = null

    @SerializedName("area_house")
    val areaHouse: String? = null

    @SerializedName("area_land")
    val areaLand: String? = null

    @SerializedName("unfinished")
    val unfinished: String? = null

    /**
     * Key "number_house" is separate from "house_num", which feeds houseNumber above.
     */
    @SerializedName("number_house")
    val garageHouseNumber: String? = null

    @SerializedName("line")
    val line: String? = null

    /**
     * The bare key "area" is distinct from "area_total", which feeds area; renaming either
     * property must keep both keys as they are.
     */
    @SerializedName("area")
    val areaGarage: String? = null

    @SerializedName("busines_type")
    val businessType: String? = null

    @SerializedName("studio_type")
    val studioType: String? = null

    /**
     * JSON "notes" maps to description.
     */
    @SerializedName("notes")
    val description: String? = null

    @SerializedName("height")
    val height: String? = null

    @SerializedName("length")
    val length: String? = null

    @SerializedName("width")
    val width: String? = null

    @SerializedName("area_balcony")
    val areaBalcony: String? = null

    @SerializedName("entrance_cnt")
    val entranceCount: String? = null

    @SerializedName("heating")
    val heating: String? = null

    @SerializedName("gas")
    val gas: String? = null

    @SerializedName("power")
    val power: String? = null

    @SerializedName("waterline")
    val waterline: String? = null

    @SerializedName("kanalizacija")
    val sewerage: String? = null

    @SerializedName("two_levels")
    val isMultilevel: String? = null

    @SerializedName("home_have")
    val homeHave: String? = null

    @SerializedName("ceiling_height")
    val ceilingHeight: String? = null

    @SerializedName("building_year")
    val buildingYear: String? = null

    @SerializedName("windows")
    val windows: String? = null

    @SerializedName("keep")
    val keep: String? = null

    @SerializedName("electricity")
    val electricity: String? = null
}
