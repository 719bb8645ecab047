/*
 * Holds lease remuneration values that Gson writes under the snake_case keys given in each
 * @SerializedName. Every property is a private nullable String with no getter, so the object is
 * only built and serialized.
 */
package com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so it gets no generated equals, hashCode or
 * toString.
 */
class RemunerationLeaseFieldsRequest(
    @SerializedName("commission_summ") private val commissionSum: String?,
    @SerializedName("contract_type") private val contractType: String?,
    @SerializedName("staff_id") private val staffId: String?,
    @SerializedName("cleaning") private val cleaning: String?,
    @SerializedName("cleaning_summ") private val cleaningSum: String?,
    @SerializedName("insurance") private val insurance: String?,
    @SerializedName("insurance_summ") private val insuranceSum: String?,
    @SerializedName("percent_buyer") private val percentBuyer: String?,
    @SerializedName("percent_seller") private val percentSeller: String?,
    @SerializedName("percent_conditions") private val percentConditions: String?
) {
}
