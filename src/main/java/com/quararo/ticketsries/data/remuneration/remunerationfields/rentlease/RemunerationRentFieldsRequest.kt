/*
 * Carries rent remuneration values for Gson, which reads its private fields by reflection and
 * writes each one under its @SerializedName key. All values are nullable strings, so numbers,
 * dates and flags go out as text. The other_agency_id key and the oa_ keys group the other-agency
 * details.
 */
package com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease

import com.google.gson.annotations.SerializedName

/**
 * As a data class it gets equals, hashCode and toString over all eighteen properties. Note that
 * flatNumber is sent under house_number, while houseNumber goes under oa_house_num.
 */
data class RemunerationRentFieldsRequest(
    @SerializedName("object_id") private val objectId: String?,
    @SerializedName("rental_period") private val rentingPeriod: String?,
    @SerializedName("rental_end_date") private val rentingEndDate: String?,
    @SerializedName("price") private val rental: String?,
    @SerializedName("commission") private val commission: String?,
    @SerializedName("buyer_percent") private val percentBuyer: String?,
    @SerializedName("seller_percent") private val percentSeller: String?,
    @SerializedName("conditions") private val conditions: String?,
    @SerializedName("cooperative_dep") private val withSalesDepartment: String?,
    @SerializedName("is_other_agency") private val withAnotherAn: String?,
    @SerializedName("other_agency_id") private val idAgency: String?,
    @SerializedName("oa_city_id") private val idCity: String?,
    @SerializedName("oa_district_id") private val idDistrict: String?,
    @SerializedName("oa_street_id") private val idStreet: String?,
    @SerializedName("oa_house_num") private val houseNumber: String?,
    @SerializedName("house_number") private val flatNumber: String?,
    @SerializedName("oa_floors_cnt") private val floor: String?,
    @SerializedName("oa_area_house") private val area: String?
)
