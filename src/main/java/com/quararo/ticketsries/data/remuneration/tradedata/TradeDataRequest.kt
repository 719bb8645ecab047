/*
 * Request body whose private properties are read by Gson through reflection, so the SerializedName
 * keys, not the Kotlin names, decide the JSON field names; TradeData.toRequest fills it by
 * position.
 */
package com.quararo.ticketsries.data.remuneration.tradedata

import com.google.gson.annotations.SerializedName

class TradeDataRequest(
    @SerializedName("names_for_psa") private val contractMembers: String?,
    @SerializedName("builder_id") private val builderId: Long?,
    @SerializedName("builder_company_id") private val builderCompanyId: Long?,
    @SerializedName("gp") private val gpId: Long?,
    @SerializedName("house_floor") private val floor: String?,
    @SerializedName("number_on_site") private val numberOnSite: String?,
    @SerializedName("house_number") private val houseNumber: String?,
    @SerializedName("count_rooms") private val roomsCount: String?,
    @SerializedName("house_area") private val area: String?,
    @SerializedName("main_contract_date") private val mainContractDate: String?,
    @SerializedName("main_contract_num") private val mainContractNum: String?,
    @SerializedName("main_contract_real_price") private val costUnderContract: String?,
    @SerializedName("main_contract_price") private val actualCostValue: String?,
)
