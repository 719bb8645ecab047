/*
 * Request part pairing a converted mortgage filter with city ids; both fields are private and set
 * only through the constructor.
 */
package com.core.models.data.mortgage.bankwithprogram

import com.core.models.data.mortgage.filter.MortgageFilterRequest
import com.google.gson.annotations.SerializedName

data class MortgageBankProgramsSearchForBanks(
    @SerializedName("search")
    private val search: MortgageFilterRequest,
    @SerializedName("cities")
    private val cities: List<Long>
)
