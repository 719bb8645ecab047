/*
 * Holds a buyer's search criteria for a ticket, sent under purchaser_fields. Prices, areas and
 * counts are strings, not numbers, so no parsing or range check, such as priceMin not above
 * priceMax, is done here. sourceOfFunds, districtId, traktId and metro are lists, so several
 * values can be sent at once.
 */
package com.core.models.data.ticket.create

import com.google.gson.annotations.SerializedName

class PurchaserFieldsRequest (
    @SerializedName("planned_purchase_date") private val plannedPurchaseDate: String?,
    @SerializedName("source_of_funds") private val sourceOfFunds: List<String>?,
    @SerializedName("price_min") private val priceMin: String?,
    @SerializedName("price_max") private val priceMax: String?,
    @SerializedName("area_house_min") private val areaHouseMin: String?,
    @SerializedName("area_house_max") private val areaHouseMax: String?,
    @SerializedName("area_land_min") private val areaLandMin: String?,
    @SerializedName("area_land_max") private val areaLandMax: String?,
    @SerializedName("area_total") private val areaTotal: String?,
    @SerializedName("rooms_cnt") private val roomsCnt: String?,
    @SerializedName("floors_cnt") private val floorCount: String?,
    @SerializedName("district_id") private val districtId: List<String>?,
    @SerializedName("trakt_id") private val traktId: List<String>?,
    @SerializedName("purchased_for") private val purchasedFor: String?,
    @SerializedName("metro_station") private val metro: List<String>?
)
