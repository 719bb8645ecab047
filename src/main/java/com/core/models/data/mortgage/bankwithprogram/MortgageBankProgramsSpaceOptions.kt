/*
 * Request options wrapping the bank search; limit becomes 99 when the constructor is not given
 * one.
 */
package com.core.models.data.mortgage.bankwithprogram

import com.google.gson.annotations.SerializedName

data class MortgageBankProgramsSpaceOptions(
    @SerializedName("searchForBanks")
    private val searchForBanks: MortgageBankProgramsSearchForBanks,
    @SerializedName("limit")
    private val limit: Int = 99
)
