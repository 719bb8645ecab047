/*
 * Gson-mapped program rates: the JSON key term fills terms, and fixedRate is read as a string
 * rather than a number.
 */
package com.core.models.data.mortgage.bankwithprogram

import com.google.gson.annotations.SerializedName

data class MortgageBankProgramRates(
    @SerializedName("term")
    val terms: List<Long>?,
    @SerializedName("firstPay")
    val firstPay: List<Float>?,
    @SerializedName("creditSum")
    val creditSum: List<Long>?,
    @SerializedName("fixedRate")
    val fixedRate: String?
)
