/*
 * Maps each enum constant to a fixed snake_case string id for a remuneration field. The ids of the
 * RENT_ constants, OBJECT_ID, RENTAL, RENTING_PERIOD, RENTING_END_DATE and WITH_SALES_DEPARTMENT
 * equal the serialized names used in RemunerationRentFieldsRequest.
 */
package com.quararo.ticketsries.data.remuneration.remunerationfields.enum_

enum class RemunerationFieldsResponseId(val id: String) {
    DEPOSIT_DATE("deposit_date"),
    SENSEI_ID("sensei_id"),
    DEP_USER_ID("dep_user_id"),
    BUYOUT("buyout"),
    CONTRACT_TYPE("contract_type"),
    COMMISSION("seller_commission"),
    /**
     * The key "percent_buyer" and the keys on the next two lines are the same ones
     * RemunerationLeaseFieldsRequest serializes.
     */
    TENANT_REALTOR_PERCENTAGE("percent_buyer"),
    LANDLORD_REALTOR_PERCENTAGE("percent_seller"),
    SPECIAL_CONDITIONS("percent_conditions"),
    CLEANING("cleaning"),
    CLEANING_SUM("cleaning_sum"),
    INSURANCE("insurance"),
    INSURANCE_SUM("insurance_sum"),
    OBJECT_ID("object_id"),
    RENTAL("price"),
    RENT_COMMISSION("commission"),
    RENT_CONDITIONS("conditions"),
    RENT_TENANT_REALTOR_PERCENT("buyer_percent"),
    RENT_LANDLORD_REALTOR_PERCENT("seller_percent"),
    RENTING_PERIOD("rental_period"),
    RENTING_END_DATE("rental_end_date"),
    WITH_SALES_DEPARTMENT("cooperative_dep"),
    ACCEPTED("accepted")
}
