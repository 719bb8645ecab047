package com.quararo.ticketsries.data.remuneration.agency

import com.google.gson.annotations.SerializedName

/**
 * Другое АН (покупка коттеджа)
 *
 * @property isOtherAgency 1 - из другого ан; 0 - свой (в данном варианте всегда будет 1)
 */
class AgencyBuyCottageRequest(
    @SerializedName("is_other_agency")
    private val isOtherAgency: String,

    @SerializedName("other_agency_id")
    private val idAgency: String,
    @SerializedName("oa_price")
    private val price: String?,

    @SerializedName("oa_city_id")
    private val idCity: String?,
    @SerializedName("oa_district_id")
    private val idDistrict: String?,
    @SerializedName("oa_street_id")
    private val idStreet: String?,

    @SerializedName("oa_house_num")
    private val houseNumber: String?,
    @SerializedName("oa_floors_cnt")
    private val storeys: String?,
    @SerializedName("oa_rooms_cnt")
    private val roomsCount: String?,
    @SerializedName("oa_area_house")
    private val area: String?,
    @SerializedName("oa_area_land")
    private val plotArea: String?,

    @SerializedName("oa_series_id")
    private val idSeries: String?,
)
