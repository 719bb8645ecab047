package com.core.models.data.flat

import com.core.models.data.estate.CommissionResponse
import com.core.models.data.estate.EstateSpecialist
import com.core.models.data.estate.LayoutsResponse
import com.google.gson.annotations.SerializedName

class NewHouseFlatResponse {
    @SerializedName("is_favorite")
    var isFavorite: Boolean? = null

    @SerializedName("is_compared")
    var isCompared: Boolean? = null

    /**
     * Always the first part of the address that getAddress builds.
     */
    @SerializedName("city")
    lateinit var city: String

    @SerializedName("newcomplex_name")
    var newcomplexName: String? = null
    @SerializedName("house")
    var house: String? = null
    @SerializedName("currency_symbol")
    var currencySymbol: String? = null
    @SerializedName("city_id")
    var cityId: String? = null
    @SerializedName("section_name")
    var sectionName: String? = null
    @SerializedName("layout_3d")
    var virtualLayoutUrl: String? = null
    @SerializedName("newcomplex_id")
    var newcomplexId: String? = null
    @SerializedName("gp")
    var newHouseName: String? = null
    @SerializedName("link")
    var link: String? = null
    @SerializedName("flat_link")
    var flatLink: String? = null

    @SerializedName("realtor")
    var specialist: EstateSpecialist? = null

    @SerializedName("number")
    var flatNumber: String? = null

    @SerializedName("commission")
    var commission: CommissionResponse? = null

    @SerializedName("is_active")
    var isActive: String? = null

    @SerializedName("plan_floor")
    var floorPlan: FloorPlan? = null

    @SerializedName("flat_id")
    lateinit var flatId: String

    @SerializedName("newhouses_id")
    lateinit var newHouseId: String

    @SerializedName("deadline_y")
    var deadlineYear: String? = null

    @SerializedName("district")
    var district: String? = null

    @SerializedName("deadline_q")
    var deadlineQuarter: String? = null

    @SerializedName("street")
    var street: String? = null

    @SerializedName("section")
    var section: String? = null

    @SerializedName("active_contractor")
    var fromContractor: String? = null

    /**
     * Stays false when the key is absent, because the no-arg constructor runs this initializer.
     */
    @SerializedName("is_wanted")
    var isWanted: Boolean = false

    @SerializedName("is_apartment")
    var isApartments: String? = null

    @SerializedName("price")
    lateinit var price: String

    @SerializedName("has_discount")
    var hasDiscount: String? = null

    @SerializedName("square")
    lateinit var square: String

    @SerializedName("show_on_site")
    var showOnSite: String? = null

    @SerializedName("pano")
    var linkViewFromWindows: String? = null

    @SerializedName("rooms")
    var rooms: String? = null

    @SerializedName("is_studio")
    var isStudio: String? = null
    @SerializedName("ceiling_height")
    var ceilingHeight: String? = null

    @SerializedName("price_discount")
    var priceDiscount: String? = null

    @SerializedName("floor")
    lateinit var floor: String

    @SerializedName("floors")
    lateinit var floors: String

    @SerializedName("status")
    lateinit var status: String

    @SerializedName("use_in_ries")
    var useInRies: String? = null

    @SerializedName("layouts2d")
    var layouts2d: List<LayoutsResponse>? = null

    @SerializedName("layout")
    var layout: String? = null

    /**
     * The value "1" marks a shareholder flat and switches the layout source to layouts2d.
     */
    @SerializedName("secondary")
    var secondary: String? = null

    @SerializedName("keep")
    var decoration: String? = null

    @SerializedName("material_window")
    var materialWindow: String? = null
}
