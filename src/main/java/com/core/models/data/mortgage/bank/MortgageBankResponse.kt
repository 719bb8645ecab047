package com.core.models.data.mortgage.bank

import com.google.gson.annotations.SerializedName

data class MortgageBankResponse(
    @SerializedName("bankId") private val bankId: Long,
    @SerializedName("bankName") private val bankName: String?,
    @SerializedName("bankLogo") private val bankLogo: String?,
    @SerializedName("rateBank") private val rateBank: Float?,
    @SerializedName("rateWithoutUsBank") private val rateWithoutUsBank: Float?,
    @SerializedName("rateForSort") private val rateForSort: Float?,
    @SerializedName("payBank") private val payBank: Float?,
    @SerializedName("payWithoutUsBank") private val payWithoutUsBank: Float?,
    @SerializedName("payForSort") private val payForSort: Float?,
    @SerializedName("rows") private val programsIds: List<Long>?,
    @SerializedName("logoColor") private val logoColor: String?,
    @SerializedName("logoRound") private val logoRound: String?,
) {

    /**
     * The WithoutUs values become the bank's own payment and rate. The plain payBank and rateBank
     * become the Veltario offer that MortgageBank compares against. logoColor becomes headerColor.
     * rateForSort and payForSort are not carried over.
     */
    fun toDomain(): MortgageBank = MortgageBank(
        id = bankId,
        title = bankName,
        logo = bankLogo,
        logoRound = logoRound,
        paymentBank = payWithoutUsBank,
        paymentVeltario = payBank,
        percentBank = rateWithoutUsBank,
        percentVeltario = rateBank,
        programsIds = programsIds,
        headerColor = logoColor
    )
}
