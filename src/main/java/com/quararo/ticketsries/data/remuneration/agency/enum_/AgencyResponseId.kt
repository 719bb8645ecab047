/*
 * Enumerates string keys, one per constant, kept in id so that field ids arriving in server
 * responses can be compared against them.
 */
package com.quararo.ticketsries.data.remuneration.agency.enum_

/**
 * Each id is the constant's name in lowercase snake case; a few, such as HOUSE_NUMBER, carry no
 * oa_ prefix.
 */
internal enum class AgencyResponseId(val id: String) {
    IS_OTHER_AGENCY("is_other_agency"),
    OTHER_AGENCY_ID("other_agency_id"),
    OA_PRICE("oa_price"),
    OA_CITY_ID("oa_city_id"),
    OA_DISTRICT_ID("oa_district_id"),
    OA_STREET_ID("oa_street_id"),
    OA_SERIES_ID("oa_series_id"),
    OA_HOUSE_NUM("oa_house_num"),
    OA_FLOORS_CNT("oa_floors_cnt"),
    OA_ROOMS_CNT("oa_rooms_cnt"),
    OA_AREA_HOUSE("oa_area_house"),
    OA_AREA_LAND("oa_area_land"),
    OA_FIO("oa_fio"),
    OA_PHONE("oa_phone"),
    HOUSE_NUMBER("house_number"),
    OA_FLOOR_NUM("oa_floor_num"),
}
