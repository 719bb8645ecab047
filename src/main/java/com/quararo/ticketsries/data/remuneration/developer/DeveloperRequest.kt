/*
 * Request body for saving the developer deal, filled by Developer.toRequest. Gson writes each
 * private field under its SerializedName key.
 */
package com.quararo.ticketsries.data.remuneration.developer

import com.google.gson.annotations.SerializedName

/**
 * All values arrive as preformatted strings, so dates must already be yyyy-MM-dd and ids must be
 * decimal text. With Gson's default settings, null fields are left out of the output.
 */
class DeveloperRequest(

    @SerializedName("with_developer")
    private val withDeveloper: String?,

    @SerializedName("property_type")
    private val estateTypeName: String?,

    @SerializedName("purchased_for")
    private val purposePurchaseName: String?,

    @SerializedName("builder_id")
    private val idDeveloper: String?, // застройщкик

    @SerializedName("newcottage_id")
    private val idCottageVillage: String?,

    @SerializedName("main_contract_num")
    private val mainContractNumber: String?,

    @SerializedName("main_contract_real_price")
    private val costUnderContract: String?,

    @SerializedName("main_contract_price")
    private val actualCostValue: String?,

    @SerializedName("main_contract_date")
    private val dateMainContract: String?,

    @SerializedName("main_contract_pay_date")
    private val settlementDateWithDeveloper: String?,

    @SerializedName("main_contract_reg_date")
    private val registrationEndDate: String?,

    ) {
}
