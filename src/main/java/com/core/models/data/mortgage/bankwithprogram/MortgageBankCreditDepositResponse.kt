package com.core.models.data.mortgage.bankwithprogram

import com.google.gson.annotations.SerializedName

/**
 * Only title is readable outside; id still affects equality.
 */
data class MortgageBankCreditDepositResponse(
    @SerializedName("id")
    private var id: Long?,
    @SerializedName("title")
    var title: String
)
